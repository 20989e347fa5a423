// Stand-in.
package torn.omea.gui.models.trees;

import javax.swing.tree.*;

import torn.omea.gui.models.ObjectTransferModel;

public interface ObjectTreeModel extends TreeModel, ObjectTransferModel {
    Object ROOT = new Object();
    TreePath getPath(Object node);
}
