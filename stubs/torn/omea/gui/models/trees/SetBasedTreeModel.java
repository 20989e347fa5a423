// Stand-in.
package torn.omea.gui.models.trees;

import java.util.*;
import javax.swing.event.*;
import javax.swing.tree.TreePath;

import torn.omea.gui.functions.Functions;
import torn.omea.gui.models.*;
import torn.omea.gui.models.sets.*;

public class SetBasedTreeModel implements ObjectTreeModel, ObjectSetListener, ObjectChangesListener {
    private final ObjectSetModel set;
    private final ObjectFunctionModel parent;
    private final ObjectFunctionModel key;
    private final Comparator comparator;
    private final List<TreeModelListener> listeners = new ArrayList<TreeModelListener>();
    protected Map<Object, List<Object>> children;
    public SetBasedTreeModel(ObjectSetModel set, ObjectFunctionModel parent, ObjectFunctionModel key, Comparator comparator) {
        this.set = set;
        this.parent = parent;
        this.key = key;
        this.comparator = comparator;
        children = build();
        set.addObjectSetListener(this);
        key.addObjectChangesListener(this);
        if (parent != null) parent.addObjectChangesListener(this);
    }
    private Map<Object, List<Object>> build() {
        Map<Object, List<Object>> map = new HashMap<Object, List<Object>>();
        map.put(ROOT, new ArrayList<Object>());
        for (Object object : set.getObjects()) map.put(object, new ArrayList<Object>());
        for (Object object : set.getObjects()) {
            Object p = Functions.result(parent, object);
            map.get(set.contains(p) ? p : ROOT).add(object);
        }
        for (List<Object> list : map.values()) {
            Collections.sort(list, new Comparator<Object>() {
                public int compare(Object o1, Object o2) {
                    return comparator.compare(Functions.result(key, o1), Functions.result(key, o2));
                }
            });
        }
        return map;
    }
    protected void update() {
        Map<Object, List<Object>> old = children;
        children = build();
        for (Object node : children.keySet()) {
            if (!old.containsKey(node) || old.get(node).equals(children.get(node))) continue;
            for (TreeModelListener listener : listeners) listener.treeStructureChanged(new TreeModelEvent(this, getPath(node)));
        }
    }
    public TreePath getPath(Object node) {
        if (node == ROOT) return new TreePath(ROOT);
        for (Object p : children.keySet()) if (children.get(p).contains(node)) return getPath(p).pathByAddingChild(node);
        return null;
    }
    public Object getRoot() { return ROOT; }
    public Object getChild(Object parent, int index) { return children.get(parent).get(index); }
    public int getChildCount(Object parent) { return children.containsKey(parent) ? children.get(parent).size() : 0; }
    public boolean isLeaf(Object node) { return node != ROOT && getChildCount(node) == 0; }
    public int getIndexOfChild(Object parent, Object child) { return children.get(parent).indexOf(child); }
    public void valueForPathChanged(TreePath path, Object value) { }
    public void addTreeModelListener(TreeModelListener listener) { listeners.add(listener); }
    public void removeTreeModelListener(TreeModelListener listener) { listeners.remove(listener); }
    public ObjectTransferState getObjectTransferState() { return ObjectTransferState.READY; }
    public void contentChanged() { update(); }
    public void objectChanged(Object object) { update(); }
    public void allObjectsChanged() { update(); }
}
