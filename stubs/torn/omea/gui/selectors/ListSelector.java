// Stand-in.
package torn.omea.gui.selectors;

import java.awt.Point;
import javax.swing.*;

import torn.util.VetoException;

public class ListSelector extends AbstractSelector {
    private final JList list;
    public ListSelector(JList list, JComponent pane, ListModel model, Object options) {
        super(list, pane);
        this.list = list;
    }
    public Object getSelectedItem() { return list.getSelectedValue(); }
    public void setSelectedItem(Object item) throws VetoException {
        list.setSelectedValue(item, true);
        if (item != null && list.getSelectedValue() == null) throw new VetoException();
    }
    protected void selectAt(Point point) {
        int index = list.locationToIndex(point);
        if (index < 0 || !list.getCellBounds(index, index).contains(point)) {
            list.clearSelection();
        } else {
            list.setSelectedIndex(index);
        }
    }
}
