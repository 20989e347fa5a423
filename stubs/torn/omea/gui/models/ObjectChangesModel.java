// Stand-in.
package torn.omea.gui.models;

public interface ObjectChangesModel {
    void addObjectChangesListener(ObjectChangesListener listener);
}
