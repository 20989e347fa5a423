/*
 * Builds a menu item labelled with the navigator.history text and returns it disabled, so it
 * cannot be chosen.
 */
package solvitix.gui;

import javax.swing.JMenuItem;

import solvitix.project.Session;
import solvitix.util.Language;

import torn.omea.gui.selectors.Selector;

public class GenericComponents {
    public static JMenuItem createShowElementHistoryMenuItem(Session session, Selector selector) {
        JMenuItem item = new JMenuItem(Language.getText("navigator.history"));
        item.setEnabled(false);
        return item;
    }
}
