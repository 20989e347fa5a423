// Stand-in.
package torn.omea.gui.selectors;

import javax.swing.*;
import javax.swing.event.*;

import torn.util.VetoException;

public class CascadeSelector extends SwitchableSelector {
    public interface CascadeHandler {
        boolean willDetailSelectionChange(CascadeSelector selector, Object oldMasterItem, Object newMasterItem);
        void adjustMasterSelector(CascadeSelector selector, Object newDetailItem);
        void adjustDetailSelector(CascadeSelector selector, Object newMasterItem);
    }
    private final Selector detail;
    private final CascadeHandler handler;
    private Object masterItem;
    public CascadeSelector(final Selector master, Selector detail, final CascadeHandler handler) {
        super(master, null);
        this.detail = detail;
        this.handler = handler;
        pane = createPane(master, detail);
        ((JTree) master.getControl()).addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                if (handler.willDetailSelectionChange(CascadeSelector.this, masterItem, master.getSelectedItem())) {
                    handler.adjustDetailSelector(CascadeSelector.this, master.getSelectedItem());
                }
                masterItem = master.getSelectedItem();
            }
        });
    }
    protected JComponent createPane(Selector masterSelector, Selector detailSelector) {
        return new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, masterSelector.getPane(), detailSelector.getPane());
    }
    public Selector getMasterSelector() { return wrapped; }
    public Selector getDetailSelector() { return detail; }
    public void setSelectedItem(Object item) throws VetoException {
        try {
            wrapped.setSelectedItem(item);
        } catch (VetoException e) {
            handler.adjustMasterSelector(this, item);
            detail.setSelectedItem(item);
        }
    }
}
