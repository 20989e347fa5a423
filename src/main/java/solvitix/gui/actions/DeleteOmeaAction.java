package solvitix.gui.actions;

import java.awt.Component;

import solvitix.types.palio.PalioType;

public class DeleteOmeaAction extends ItemAction {
    public DeleteOmeaAction(PalioType type, Component parent) { super(parent); }
}
