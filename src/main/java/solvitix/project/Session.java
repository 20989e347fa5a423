/*
 * Holds one OmeaContext and one ObjectEditContext, created with the session and returned as the
 * same instances on every call, so all callers share them.
 */
package solvitix.project;

import solvitix.modules.object.ObjectEditContext;

import torn.omea.framework.core.OmeaContext;

public class Session {
    private final OmeaContext context = new OmeaContext();
    private final ObjectEditContext objectEditContext = new ObjectEditContext();
    public OmeaContext getContext() { return context; }
    public ObjectEditContext getObjectEditContext() { return objectEditContext; }
}
