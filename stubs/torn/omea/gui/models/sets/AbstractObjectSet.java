// Stand-in.
package torn.omea.gui.models.sets;

import java.util.*;

public abstract class AbstractObjectSet<T> implements ObjectSetModel<T>, ObjectSetListener {
    private final Set<T> objects = new LinkedHashSet<T>();
    private final List<ObjectSetListener> listeners = new ArrayList<ObjectSetListener>();
    public Collection<T> getObjects() { return objects; }
    public boolean contains(Object object) { return objects.contains(object); }
    public void addObjectSetListener(ObjectSetListener listener) { listeners.add(listener); }
    protected void update(Collection<T> now) {
        objects.clear();
        objects.addAll(now);
        for (ObjectSetListener listener : listeners) listener.contentChanged();
    }
}
