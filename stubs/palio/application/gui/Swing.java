// Stand-in.
package palio.application.gui;

import java.awt.*;
import javax.swing.*;

public class Swing {
    public static JToolBar toolBar(boolean floatable, Object... items) {
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(floatable);
        for (Object item : items) {
            if ("-".equals(item)) {
                toolBar.addSeparator();
            } else if (item instanceof Action) {
                toolBar.add((Action) item);
            } else {
                toolBar.add((Component) item);
            }
        }
        return toolBar;
    }
    public static JComponent borderVertical(int gap, Component top, Component center, Component bottom) {
        JPanel panel = new JPanel(new BorderLayout(0, gap));
        panel.add(top, BorderLayout.NORTH);
        panel.add(center);
        if (bottom != null) panel.add(bottom, BorderLayout.SOUTH);
        return panel;
    }
}
