/*
 * Reports every item as unmodified and accepts listeners without keeping them.
 */
package solvitix.modules.object;

import javax.swing.event.ChangeListener;

public class ObjectEditContext {
    public boolean isItemModified(Object item) { return false; }
    public void addModificationStateListener(ChangeListener listener) { }
}
