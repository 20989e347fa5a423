// Stand-in.
package torn.omea.gui.models;

public enum ObjectTransferState {
    READY, WAITING
}
