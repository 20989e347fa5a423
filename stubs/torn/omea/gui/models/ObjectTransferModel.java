// Stand-in.
package torn.omea.gui.models;

public interface ObjectTransferModel {
    ObjectTransferState getObjectTransferState();
}
