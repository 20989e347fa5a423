/*
 * An ItemAction that keeps only a parent component and inherits ItemAction's perform.
 */
package solvitix.gui.actions;

import java.awt.Component;

import solvitix.types.palio.PalioEnvironment;

public class MoveElementAction extends ItemAction {
    public MoveElementAction(PalioEnvironment env, Component parent) { super(parent); }
}
