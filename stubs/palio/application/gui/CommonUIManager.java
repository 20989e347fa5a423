// Stand-in.
package palio.application.gui;

import javax.swing.*;

public class CommonUIManager {
    public static JToggleButton createToggleToolBarButton(Action action) { return new JToggleButton(action); }
}
