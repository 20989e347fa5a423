// Stand-in.
package torn.omea.gui.selectors;

import javax.swing.JPopupMenu;

public interface SelectorPopupHandler {
    JPopupMenu createMenuForObject(Object object);
    boolean isNullAllowed();
}
