// Stand-in for the Palio server: the portal's elements, kept in memory.
package torn.omea.framework.core;

import java.util.*;
import javax.swing.event.*;

import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.queries.Query;

public class OmeaContext {
    private final Map<OmeaObjectId, OmeaObject> elements = new LinkedHashMap<OmeaObjectId, OmeaObject>();
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
    private long lastKey;
    public OmeaObject get(OmeaObjectId id) throws OmeaException {
        if (!elements.containsKey(id)) throw new OmeaException("No element " + id);
        return elements.get(id);
    }
    public List<OmeaObjectId> select(Query query) {
        List<OmeaObjectId> ids = new ArrayList<OmeaObjectId>();
        for (OmeaObjectId id : elements.keySet()) if (id.getPool() == query.pool && query.matches(elements.get(id))) ids.add(id);
        return ids;
    }
    public OmeaObjectId insert(SimplePool pool, Object... attributes) {
        OmeaObjectId id = new SimplePool.Id(pool, ++lastKey);
        elements.put(id, new OmeaObject());
        update(id, attributes);
        return id;
    }
    public void update(OmeaObjectId id, Object... attributes) {
        for (int i = 0; i < attributes.length; i += 2) elements.get(id).put((String) attributes[i], attributes[i + 1]);
        changed();
    }
    public void delete(OmeaObjectId id) throws OmeaException {
        for (OmeaObject element : elements.values()) if (element.containsValue(id)) throw new OmeaException(get(id).get("name") + " is in use");
        elements.remove(id);
        changed();
    }
    public void addChangeListener(ChangeListener listener) { listeners.add(listener); }
    private void changed() {
        for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) listener.stateChanged(new ChangeEvent(this));
    }
}
