// Stand-in.
package torn.omea.gui.selectors;

import javax.swing.JComponent;

import torn.util.VetoException;

public interface Selector {
    JComponent getPane();
    JComponent getControl();
    Object getSelectedItem();
    void setSelectedItem(Object item) throws VetoException;
}
