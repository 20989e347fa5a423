// Stand-in.
package torn.omea.framework.queries;

import java.util.Collection;

import torn.omea.framework.core.*;

public class Query {
    public final OmeaPool pool;
    private final String attribute;
    private final Collection values;
    Query(OmeaPool pool, String attribute, Collection values) {
        this.pool = pool;
        this.attribute = attribute;
        this.values = values;
    }
    public boolean matches(OmeaObject element) { return values == null || values.contains(element.get(attribute)); }
}
