/*
 * Base Swing action for one item: callers set the item with setItem before firing it,
 * actionPerformed runs perform, and any exception perform throws is shown through
 * Messages.showErrorMessage instead of reaching Swing.
 */
package solvitix.gui.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

import palio.application.util.Messages;

import torn.omea.framework.core.OmeaObjectId;

public class ItemAction extends AbstractAction {
    protected final Component parent;
    /**
     * Null until setItem is called; subclasses read it in perform.
     */
    protected OmeaObjectId item;
    protected ItemAction(Component parent) { this.parent = parent; }
    public void setItem(OmeaObjectId item) { this.item = item; }
    public void actionPerformed(ActionEvent e) {
        try {
            perform();
        } catch (Exception exception) {
            Messages.showErrorMessage(exception);
        }
    }
    protected void perform() throws Exception { }
}
