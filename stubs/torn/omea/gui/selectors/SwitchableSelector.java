// Stand-in.
package torn.omea.gui.selectors;

import java.awt.BorderLayout;
import javax.swing.*;

import torn.util.VetoException;

public class SwitchableSelector implements Selector {
    protected JComponent pane;
    protected Selector wrapped;
    public SwitchableSelector() { this(null, new JPanel(new BorderLayout())); }
    public SwitchableSelector(Selector wrapped, JComponent pane) {
        this.wrapped = wrapped;
        this.pane = pane;
    }
    public void setWrappedSelector(Selector selector) {
        wrapped = selector;
        pane.removeAll();
        pane.add(selector.getPane());
        pane.revalidate();
        pane.repaint();
    }
    public JComponent getPane() { return pane; }
    public JComponent getControl() { return wrapped.getControl(); }
    public Object getSelectedItem() { return wrapped.getSelectedItem(); }
    public void setSelectedItem(Object item) throws VetoException { wrapped.setSelectedItem(item); }
}
