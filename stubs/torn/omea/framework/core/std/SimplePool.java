// Stand-in.
package torn.omea.framework.core.std;

import torn.omea.framework.core.*;
import torn.omea.gui.ObjectSpace;

public class SimplePool implements OmeaPool, ObjectSpace {
    private final String id;
    public SimplePool(String id) { this.id = id; }
    public String getId() { return id; }
    public boolean contains(Object object) { return object instanceof Id && ((Id) object).pool == this; }
    public static class Id implements OmeaObjectId {
        private final SimplePool pool;
        private final Object key;
        public Id(SimplePool pool, Object key) {
            this.pool = pool;
            this.key = key;
        }
        public OmeaPool getPool() { return pool; }
        public Object getKey() { return key; }
        public boolean equals(Object o) { return pool.contains(o) && ((Id) o).key.equals(key); }
        public int hashCode() { return key.hashCode(); }
    }
}
