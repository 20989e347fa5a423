// Stand-in.
package torn.omea.gui;

import javax.swing.JComponent;

import torn.omea.gui.selectors.*;

public class ComponentFactory {
    public static Selector replaceSelectorPane(Selector selector, JComponent pane) {
        return new SwitchableSelector(selector, pane);
    }
}
