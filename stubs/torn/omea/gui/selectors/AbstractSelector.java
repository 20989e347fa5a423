// Stand-in.
package torn.omea.gui.selectors;

import java.awt.Point;
import java.awt.event.*;
import javax.swing.JComponent;

public abstract class AbstractSelector implements Selector {
    private final JComponent control;
    private final JComponent pane;
    private SelectorPopupHandler popupHandler;
    protected AbstractSelector(JComponent control, JComponent pane) {
        this.control = control;
        this.pane = pane;
        control.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) { mouseReleased(e); }
            public void mouseReleased(MouseEvent e) {
                if (!e.isPopupTrigger() || popupHandler == null) return;
                selectAt(e.getPoint());
                if (getSelectedItem() != null || popupHandler.isNullAllowed()) {
                    popupHandler.createMenuForObject(getSelectedItem()).show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }
    protected abstract void selectAt(Point point);
    public void setPopupHandler(SelectorPopupHandler popupHandler) { this.popupHandler = popupHandler; }
    public JComponent getPane() { return pane; }
    public JComponent getControl() { return control; }
}
