/*
 * Drives a Navigator over a fresh Session holding two types, an object and a page, and checks its
 * tree, list, toolbar toggles, menus and focus through Swing components alone. Modal dialogs are
 * answered by a static timer: a test queues an answer string before clicking, the timer finds the
 * showing JDialog, fills its text fields and presses the named button. Afterwards click asserts
 * that the queue is empty. Preferences live under target/prefs, and the Home node is cleared
 * before each test, so toggle states carry over only within one test, as the restart test needs.
 */
package solvitix.gui;

import java.awt.*;
import java.awt.event.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.prefs.Preferences;
import javax.swing.*;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

import org.junit.*;

import solvitix.project.Session;
import solvitix.types.palio.PalioEnvironment;

import palio.application.Home;

import torn.omea.framework.core.*;
import torn.omea.framework.queries.Queries;
import torn.omea.gui.models.trees.ObjectTreeModel;

import static org.junit.Assert.*;
import static palio.services.designer.PalioMetaData.*;

public class NavigatorTest {
    /**
     * Answers waiting for the next dialog, each a button text optionally followed by a space and
     * the text to type; concurrent because the timer polls it while the test thread adds.
     */
    static final Queue<String> answers = new ConcurrentLinkedQueue<String>();
    /**
     * Last JDialog seen showing; it is answered on the tick after the one that recorded it.
     */
    static Window dialog;
    final Session session = new Session();
    final OmeaContext data = session.getContext();
    /**
     * Fixture: type A, type B under A, object o of type B and page p of type B whose body is o;
     * JUnit builds a new instance per test, so each test starts from these four elements.
     */
    final OmeaObjectId a = data.insert(types(), "name", "A"), b = data.insert(types(), "name", "B", "parent", a),
            o = data.insert(objects(), "name", "o", "type", b), p = data.insert(pages(), "name", "p", "type", b, "body", o);
    Navigator navigator;
    JTree tree;
    static {
        // Set in the static block so it is in place before any Preferences node is first obtained.
        System.setProperty("java.util.prefs.userRoot", "target/prefs");
        // Every 50 ms the timer checks open windows; the answer check runs before the recording
        // line, so a dialog is answered only on a later tick than the one that first saw it.
        new Timer(50, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Window w : Window.getWindows()) {
                    // With an empty queue poll gives null, which answer turns into "null ": no
                    // button matches, the fields are cleared and the dialog is just disposed.
                    if (w == dialog && w.isShowing()) answer(answers.poll());
                    if (w instanceof JDialog && w.isShowing()) dialog = w;
                }
            }
        }).start();
    }
    static void answer(String answer) {
        // The appended space guarantees two parts: "OK n0" gives OK and n0, "Yes" gives Yes and an
        // empty text, "OK  " gives OK and two spaces.
        String[] parts = (answer + " ").split(" ", 2);
        for (Component c : all(dialog)) {
            // Every text component in the dialog gets the typed part.
            if (c instanceof JTextComponent) ((JTextComponent) c).setText(parts[1]);
            if (c instanceof JButton && parts[0].equals(((JButton) c).getText())) ((JButton) c).doClick();
        }
        // Disposed even when no button matched, so the modal call in the action returns.
        dialog.dispose();
    }
    /**
     * Lists all descendants depth first, each before its own children; the cast assumes every
     * child is a Container, as all Swing components are.
     */
    static List<Component> all(Container container) {
        List<Component> all = new ArrayList<Component>();
        for (Component c : container.getComponents()) {
            all.add(c);
            all.addAll(all((Container) c));
        }
        return all;
    }
    @Before
    public void start() throws Exception {
        // Clears saved toggle states so each test starts from the navigator's defaults.
        Preferences.userNodeForPackage(Home.class).clear();
        open();
    }
    void open() {
        navigator = new Navigator(new PalioEnvironment(session));
        tree = (JTree) navigator.getSelector().getControl();
    }
    /**
     * Queues the answer if any, builds the navigator's menu for element as for the tree or the
     * list, walks the path by item text, entering submenus through their popup menus, and clicks
     * the last item; the final check fails if no dialog took the answer.
     */
    void click(Object element, boolean tree, String answer, String... path) {
        if (answer != null) answers.add(answer);
        MenuElement menu = navigator.createMenuForObject(element, tree);
        for (String text : path) {
            for (MenuElement e : menu.getSubElements()) if (((JMenuItem) e).getText().equals(text)) menu = e instanceof JMenu ? ((JMenu) e).getPopupMenu() : e;
        }
        ((JMenuItem) menu).doClick(0);
        assertTrue(answers.isEmpty());
    }
    AbstractButton button(String text) {
        for (Component c : all(navigator.getSelector().getPane())) {
            // Matches the visible text or the tooltip, so icon-only toolbar buttons are found too;
            // returns null when none matches, which the table view test checks.
            if (c instanceof AbstractButton && (text.equals(((AbstractButton) c).getText()) || text.equals(((JComponent) c).getToolTipText()))) {
                return (AbstractButton) c;
            }
        }
        return null;
    }
    void press(String... texts) {
        // Each press fires that button in turn; an unknown text throws NullPointerException.
        for (String text : texts) button(text).doClick();
    }
    JList list() {
        for (Component c : all(navigator.getSelector().getPane())) if (c instanceof JList) return (JList) c;
        return null;
    }
    /**
     * Renders the subtree below node as names, with the children of a non-leaf in brackets; A
     * holding B holding o and p gives A[B[o p]]. Each name carries a leading space, trimmed at
     * each level.
     */
    String shape(Object node) throws Exception {
        String shape = "";
        for (int i = 0; i < tree.getModel().getChildCount(node); i++) {
            Object child = tree.getModel().getChild(node, i);
            shape += name(child) + (tree.getModel().isLeaf(child) ? "" : "[" + shape(child) + "]");
        }
        return shape.trim();
    }
    String name(Object element) throws Exception {
        return " " + data.get((OmeaObjectId) element).get("name");
    }
    /**
     * Uses the list when the table view is shown, else the tree; the list gives the same
     * space-separated names without nesting.
     */
    String shape() throws Exception {
        if (list() == null) return shape(ObjectTreeModel.ROOT);
        String names = "";
        for (int i = 0; i < list().getModel().getSize(); i++) names += name(list().getModel().getElementAt(i));
        return names.trim();
    }
    /**
     * Selects node through the path the tree model reports for it.
     */
    void select(Object node) { tree.setSelectionPath(((ObjectTreeModel) tree.getModel()).getPath(node)); }
    @Test
    public void createsItemsOnTypesAndAtTopLevel() throws Exception {
        // Creates a top-level type T with nothing selected; coming after A and B, it is fetched at
        // index 2.
        click(null, true, "OK T", "Create item", "Type");
        OmeaObjectId t = data.select(Queries.all(types())).get(2);
        String[] kinds = {"Type", "Page", "Page with object", "Object", "Groovy class"};
        // One element of each kind under T, named n0 to n4 in kind order; the page with object
        // adds both a page and an object named n2.
        for (int i = 0; i < kinds.length; i++) click(t, true, "OK n" + i, "Create item", kinds[i]);
        // A blank name and a cancelled dialog must create nothing, so T ends with exactly six
        // children.
        click(t, true, "OK  ", "Create item", "Page");
        click(t, true, "Cancel x", "Create item", "Page");
        assertEquals("A[B[o p]] T[n0 n1 n2 n2 n3 n4]", shape());
        List<OmeaObjectId> objects = data.select(Queries.all(objects()));
        // The page with object, the third page after p and n1, has the second object, n2 after o,
        // as its body; the fourth object, n4, holds the Groovy class code.
        assertEquals(objects.get(1), data.get(data.select(Queries.all(pages())).get(2)).get("body"));
        assertEquals("class n4 {\n}", data.get(objects.get(3)).get("code"));
    }
    @Test
    public void sortsTypesFirstAndKeepsExpandedNodes() throws Exception {
        // Expands A and then B before adding type z and page a under B; six rows, A, B, z, a, o
        // and p, show that the expansion survives the inserts and that the type comes first.
        tree.expandRow(0);
        tree.expandRow(1);
        data.insert(types(), "name", "z", "parent", b);
        data.insert(pages(), "name", "a", "type", b);
        assertEquals(6, tree.getRowCount());
        assertEquals("A[B[z a o p]]", shape());
    }
    @Test
    public void togglesPagesAndObjectsAndKeepsThemAfterRestart() throws Exception {
        // From the default state, Show pages and then Show objects hide their kinds; pressing Show
        // pages again and Code priority, then rebuilding the navigator, shows both settings
        // restored from preferences.
        select(b);
        press("Show pages");
        assertEquals("A[B[o]]", shape());
        press("Show objects");
        assertEquals("A[B]", shape());
        press("Show pages", "Code priority");
        open();
        assertEquals("A[B[p]]", shape());
        assertTrue(button("Code priority").isSelected());
    }
    @Test
    public void refreshRereadsThePortal() throws Exception {
        // Renames p in the data directly; after Refresh the view must show a, now before o.
        data.get(p).put("name", "a");
        press("Refresh");
        assertEquals("A[B[a o]]", shape());
    }
    @Test
    public void expandsAndCollapsesAll() {
        // With nothing selected, Expand all opens every node, giving four rows A, B, o and p;
        // Collapse all from A leaves only A.
        click(null, true, null, "Tree", "Expand all");
        assertEquals(4, tree.getRowCount());
        click(a, true, null, "Tree", "Collapse all");
        assertEquals(1, tree.getRowCount());
    }
    @Test
    public void tableViewListsAndSelectsTheSelectedTypesElementsAsFiltered() throws Exception {
        // Adds page a under B so the list has three elements to filter.
        data.insert(pages(), "name", "a", "type", b);
        press("Show table");
        assertEquals("A[B]", shape(ObjectTreeModel.ROOT));
        navigator.getSelector().setSelectedItem(p);
        assertEquals(b, tree.getLastSelectedPathComponent());
        assertEquals(p, list().getSelectedValue());
        select(a);
        // With A selected, the list holds the elements of A's descendant B, namely a, o and p;
        // turning off Show all descendants leaves A's own elements, of which there are none.
        assertEquals("a o p", shape());
        press("Show all descendants");
        assertEquals("", shape());
        select(b);
        press("Show pages");
        assertEquals("o", shape());
        // Hides objects and shows pages again, leaving pages a and p.
        press("Show objects", "Show pages");
        assertEquals("a p", shape());
        press("Show objects", "Show table");
        assertEquals("A[B[a o p]]", shape());
        // Leaving the table view removes the Show all descendants button.
        assertNull(button("Show all descendants"));
    }
    @Test
    public void setsTheOnlyDefaultPage() throws Exception {
        // q starts as the default page under A; after Set as default page on p, only p is default.
        OmeaObjectId q = data.insert(pages(), "name", "q", "type", a, "default", true);
        click(p, true, null, "Tools", "Set as default page");
        assertEquals(Arrays.asList(false, true), Arrays.asList(data.get(q).get("default"), data.get(p).get("default")));
    }
    @Test
    public void deletesOnYesButNothingThatIsReferredTo() throws Exception {
        // The first Yes confirms deleting B, and the queued OK dismisses the error raised because
        // B is still referred to; p is then deleted on Yes and o kept on No, leaving A[B[o]].
        answers.add("Yes");
        click(b, true, "OK", "Delete");
        click(p, true, "Yes", "Delete");
        click(o, true, "No", "Delete");
        assertEquals("A[B[o]]", shape());
    }
    @Test
    public void goesToTheBodyOrHeaderOrSaysWhyNot() throws Exception {
        // Body selects o in the tree; p has no header, so Header ends in an error answered OK, and
        // in the table with objects hidden Body fails as not shown.
        click(p, true, null, "Go to", "Body");
        assertEquals(o, tree.getLastSelectedPathComponent());
        click(p, true, "OK", "Go to", "Header");
        press("Show table", "Show objects");
        click(p, false, "OK", "Go to", "Body");
    }
    @Test
    public void requestFocusFocusesTheShownView() throws Exception {
        // Shows the pane in a real frame, since only displayed components can take focus.
        JFrame frame = new JFrame();
        frame.add(navigator.getSelector().getPane());
        frame.pack();
        frame.setVisible(true);
        assertEquals(tree, focus());
        press("Show table");
        assertEquals(list(), focus());
    }
    Component focus() throws Exception {
        // Requests focus twenty times with 100 ms pauses, about two seconds, so the window system
        // settles before the focus owner is read.
        for (int i = 0; i < 20; i++) {
            navigator.requestFocus();
            Thread.sleep(100);
        }
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }
}
