// Stand-in.
package palio.application.util;

import javax.swing.*;

import torn.omea.gui.models.ObjectTransferModel;

public class Messages {
    public static void showErrorMessage(Exception e) {
        JOptionPane.showMessageDialog(null, e.getMessage(), null, JOptionPane.ERROR_MESSAGE);
    }
    public static void showTransferErrors(JComponent component, ObjectTransferModel model) { }
}
