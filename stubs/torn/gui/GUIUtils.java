// Stand-in.
package torn.gui;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class GUIUtils {
    public static void expandAll(JTree tree) { for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i); }
    public static void collapseAll(JTree tree, TreePath path) {
        Object node = path.getLastPathComponent();
        for (int i = 0; i < tree.getModel().getChildCount(node); i++) {
            collapseAll(tree, path.pathByAddingChild(tree.getModel().getChild(node, i)));
        }
        tree.collapsePath(path);
    }
}
