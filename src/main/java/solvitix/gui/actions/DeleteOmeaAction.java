/*
 * Deletes the action's item from its type's context, but only after a yes/no confirmation that
 * asks about the action's name followed by the item's name attribute.
 */
package solvitix.gui.actions;

import java.awt.Component;
import javax.swing.JOptionPane;

import solvitix.types.palio.PalioType;

public class DeleteOmeaAction extends ItemAction {
    private final PalioType type;
    public DeleteOmeaAction(PalioType type, Component parent) {
        super(parent);
        this.type = type;
    }
    protected void perform() throws Exception {
        // Any answer but Yes, including closing the dialog, skips deletion; a failing get or
        // delete propagates to ItemAction.actionPerformed, which shows it as an error message.
        if (JOptionPane.showConfirmDialog(parent, getValue(NAME) + " " + type.env.context().get(item).get("name") + "?", null,
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) type.env.context().delete(item);
    }
}
