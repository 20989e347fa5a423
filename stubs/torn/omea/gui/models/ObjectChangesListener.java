// Stand-in.
package torn.omea.gui.models;

public interface ObjectChangesListener {
    void objectChanged(Object object);
    void allObjectsChanged();
}
