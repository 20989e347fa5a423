package solvitix.gui.actions;

import java.awt.Component;
import javax.swing.JOptionPane;

import solvitix.types.palio.PalioType;

import torn.omea.framework.core.OmeaContext;

public class DeleteOmeaAction extends ItemAction {
    private final OmeaContext context;
    public DeleteOmeaAction(PalioType type, Component parent) {
        super(parent);
        context = type.env.context();
    }
    protected void perform() throws Exception {
        String name = (String) getValue(NAME);
        if (JOptionPane.showConfirmDialog(parent, name + " " + context.get(item).get("name") + "?", name,
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) context.delete(item);
    }
}
