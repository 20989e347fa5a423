// Stand-in.
package torn.omea.gui.selectors;

import java.awt.Point;
import javax.swing.*;
import javax.swing.tree.TreePath;

import torn.omea.gui.models.trees.ObjectTreeModel;
import torn.util.VetoException;

public class TreeSelector extends AbstractSelector {
    private final JTree tree;
    private final ObjectTreeModel mapper;
    public TreeSelector(JTree tree, JComponent pane, ObjectTreeModel mapper, Object options) {
        super(tree, pane);
        this.tree = tree;
        this.mapper = mapper;
    }
    public ObjectTreeModel getMapper() { return mapper; }
    public Object getSelectedItem() { return tree.getLastSelectedPathComponent(); }
    public void setSelectedItem(Object item) throws VetoException {
        TreePath path = item == null ? null : mapper.getPath(item);
        if (item != null && path == null) throw new VetoException();
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }
    protected void selectAt(Point point) { tree.setSelectionPath(tree.getPathForLocation(point.x, point.y)); }
}
