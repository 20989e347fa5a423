/*
 * Palio type for the types pool, which keeps one tree presentation for reuse and offers actions to
 * create a type under a parent and to edit one.
 */
package solvitix.types.palio;

import java.awt.Component;

import palio.services.designer.PalioMetaData;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.gui.models.presentation.ObjectPresentation;

public class Types extends PalioType {
    private ObjectPresentation<OmeaObjectId> presentationForTree;
    Types(PalioEnvironment env) { super(env, PalioMetaData.types()); }
    /**
     * Builds the tree presentation on the first call and returns that same one afterwards, so
     * repeated calls register no further reference listeners.
     */
    public ObjectPresentation<OmeaObjectId> cachedPresentationForTree() {
        if (presentationForTree == null) presentationForTree = createPresentation(true);
        return presentationForTree;
    }
    public class CreateTypeAction extends CreateAction {
        public CreateTypeAction(Component parent) { super(parent); }
        /**
         * A type's parent is stored under parent, not type as in the other pools; with a null
         * item, as when creating at the top level, parent is null.
         */
        protected void create(String name) { insert("name", name, "parent", item); }
    }
    public class EditTypeAction extends EditAction {
        public EditTypeAction(Component parent) { super(parent); }
    }
}
