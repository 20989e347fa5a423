// Stand-in.
package torn.omea.framework.core;

import java.util.HashMap;

public class OmeaObject extends HashMap<String, Object> {
    public OmeaObjectId getReference(String name) { return (OmeaObjectId) get(name); }
}
