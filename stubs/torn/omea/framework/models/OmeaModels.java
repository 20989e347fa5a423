// Stand-in.
package torn.omea.framework.models;

import java.util.*;

import torn.omea.gui.models.ObjectTransferModel;
import torn.omea.gui.models.trees.ObjectTreeModel;

public class OmeaModels {
    public static ObjectTransferModel compoundTransferModels(ObjectTransferModel... models) { return models[0]; }
    public static List<Object> getAllDescendants(ObjectTreeModel tree, Object node) {
        List<Object> nodes = new ArrayList<Object>(Collections.singleton(node));
        for (int i = 0; i < nodes.size(); i++) {
            for (int j = 0; j < tree.getChildCount(nodes.get(i)); j++) nodes.add(tree.getChild(nodes.get(i), j));
        }
        return nodes;
    }
    public static void invokeWhenReady(ObjectTransferModel model, Runnable task, Object options) { task.run(); }
}
