// Stand-in.
package torn.omea.framework.functions;

import torn.omea.framework.core.OmeaPool;

public class Reference {
    public final OmeaPool pool;
    public final String attribute;
    Reference(OmeaPool pool, String attribute) {
        this.pool = pool;
        this.attribute = attribute;
    }
}
