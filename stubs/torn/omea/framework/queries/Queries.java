// Stand-in.
package torn.omea.framework.queries;

import java.util.*;

import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.functions.Reference;

public class Queries {
    public static Query none(OmeaPool pool) { return new Query(pool, null, Collections.emptySet()); }
    public static Query all(OmeaPool pool) { return new Query(pool, null, null); }
    public static Query refAccessOneOf(Reference reference, Collection ids) {
        return new Query(reference.pool, reference.attribute, ids);
    }
}
