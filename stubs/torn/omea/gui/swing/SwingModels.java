// Stand-in.
package torn.omea.gui.swing;

import java.awt.*;
import javax.swing.*;
import javax.swing.tree.*;

import torn.omea.gui.models.lists.SetBasedListModel;
import torn.omea.gui.models.presentation.ObjectPresentation;

public class SwingModels {
    public static TreeCellRenderer createTreeRenderer(final ObjectPresentation presentation) {
        return new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                          boolean leaf, int row, boolean focus) {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
                return present(this, tree, presentation, value);
            }
        };
    }
    public static ListModel createList(SetBasedListModel list, ObjectPresentation presentation) {
        presentation.addObjectChangesListener(list);
        return list;
    }
    public static ListCellRenderer createListRenderer(final ObjectPresentation presentation) {
        return new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                super.getListCellRendererComponent(list, value, index, selected, focus);
                return present(this, list, presentation, value);
            }
        };
    }
    private static JLabel present(JLabel label, JComponent owner, ObjectPresentation presentation, Object value) {
        if (!presentation.getSpace().contains(value)) return label;
        label.setText(presentation.getTitle(value));
        Integer style = presentation.getStyle(value);
        label.setFont(owner.getFont().deriveFont(style == null ? Font.PLAIN : style));
        Color color = presentation.getColor(value);
        if (color != null) label.setForeground(color);
        return label;
    }
}
