// Stand-in.
package palio.application.gui;

import javax.swing.JTree;

import torn.omea.gui.models.*;
import torn.omea.gui.models.trees.ObjectTreeModel;

public class CommonTree extends JTree implements ObjectChangesListener {
    public CommonTree(ObjectTreeModel model, ObjectChangesModel[] models) {
        super(model);
        for (ObjectChangesModel changes : models) changes.addObjectChangesListener(this);
    }
    public void objectChanged(Object object) { updateUI(); }
    public void allObjectsChanged() { updateUI(); }
}
