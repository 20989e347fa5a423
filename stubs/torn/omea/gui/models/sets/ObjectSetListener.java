// Stand-in.
package torn.omea.gui.models.sets;

public interface ObjectSetListener {
    void contentChanged();
}
