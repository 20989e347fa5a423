// Stand-in.
package palio.application.gui;

import java.awt.BorderLayout;
import javax.swing.*;

import torn.omea.gui.models.ObjectTransferModel;

public class ObjectTransferBorder extends JPanel {
    public ObjectTransferBorder(JComponent component, ObjectTransferModel model) {
        super(new BorderLayout());
        add(component);
    }
}
