// Stand-in.
package torn.omea.framework.functions;

import torn.omea.framework.core.OmeaPool;

public class OmeaFunctions {
    public static Reference path(OmeaPool pool, String attribute) { return new Reference(pool, attribute); }
}
