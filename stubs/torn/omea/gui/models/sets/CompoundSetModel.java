// Stand-in.
package torn.omea.gui.models.sets;

import java.util.*;

public class CompoundSetModel<T> extends AbstractObjectSet<T> {
    private final Map<ObjectSetModel<T>, Boolean> members = new LinkedHashMap<ObjectSetModel<T>, Boolean>();
    public CompoundSetModel(boolean cached, ObjectSetModel<T>... sets) {
        for (ObjectSetModel<T> set : sets) setModelVisible(set, true);
    }
    public void setModelVisible(ObjectSetModel<T> set, boolean visible) {
        if (!members.containsKey(set)) set.addObjectSetListener(this);
        members.put(set, visible);
        contentChanged();
    }
    public void refresh() { for (ObjectSetModel<T> set : members.keySet()) set.refresh(); }
    public void contentChanged() {
        List<T> objects = new ArrayList<T>();
        for (ObjectSetModel<T> set : members.keySet()) if (members.get(set)) objects.addAll(set.getObjects());
        update(objects);
    }
}
