/*
 * Starts the application: builds one Session, wraps it in a PalioEnvironment for a Navigator,
 * gives the navigator the session's edit context, and shows the navigator's selector pane in a 400
 * by 500 window whose closing ends the program.
 */
package solvitix;

import javax.swing.JFrame;

import solvitix.gui.Navigator;
import solvitix.project.Session;
import solvitix.types.palio.PalioEnvironment;

public class Main {
    public static void main(String[] args) {
        Session session = new Session();
        Navigator navigator = new Navigator(new PalioEnvironment(session));
        navigator.setModificationInfo(session.getObjectEditContext());
        JFrame frame = new JFrame("Solvitix");
        frame.setContentPane(navigator.getSelector().getPane());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(400, 500);
        frame.setVisible(true);
    }
}
