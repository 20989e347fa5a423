// Stand-in.
package torn.omea.gui.models.lists;

import java.util.*;
import javax.swing.ListModel;
import javax.swing.event.*;

import torn.omea.gui.models.ObjectFunctionModel;
import torn.omea.gui.models.sets.ObjectSetModel;
import torn.omea.gui.models.trees.SetBasedTreeModel;

public class SetBasedListModel<T> extends SetBasedTreeModel implements ListModel<T> {
    private final List<ListDataListener> listeners = new ArrayList<ListDataListener>();
    public SetBasedListModel(ObjectSetModel<T> set, ObjectFunctionModel key, Comparator comparator) { super(set, null, key, comparator); }
    public int getSize() { return getChildCount(ROOT); }
    public T getElementAt(int index) { return (T) getChild(ROOT, index); }
    public void addListDataListener(ListDataListener listener) { listeners.add(listener); }
    public void removeListDataListener(ListDataListener listener) { listeners.remove(listener); }
    protected void update() {
        int size = getSize();
        super.update();
        for (ListDataListener listener : listeners) {
            if (size > 0) listener.intervalRemoved(new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, 0, size - 1));
            if (getSize() > 0) listener.intervalAdded(new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, 0, getSize() - 1));
        }
    }
}
