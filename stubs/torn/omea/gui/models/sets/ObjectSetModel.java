// Stand-in.
package torn.omea.gui.models.sets;

import java.util.Collection;

public interface ObjectSetModel<T> {
    Collection<T> getObjects();
    boolean contains(Object object);
    void addObjectSetListener(ObjectSetListener listener);
    void refresh();
}
