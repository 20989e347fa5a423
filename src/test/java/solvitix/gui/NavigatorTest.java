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
    static final Queue<String[]> answers = new ConcurrentLinkedQueue<String[]>();
    static Window dialog;
    final Session session = new Session();
    final OmeaContext data = session.getContext();
    final OmeaObjectId a = data.insert(types(), "name", "A"), b = data.insert(types(), "name", "B", "parent", a),
            o = data.insert(objects(), "name", "o", "type", b), p = data.insert(pages(), "name", "p", "type", b, "body", o);
    Navigator navigator;
    JTree tree;
    static {
        System.setProperty("java.util.prefs.userRoot", "target/prefs");
        new Timer(50, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Window w : Window.getWindows()) {
                    if (w == dialog && w.isShowing() && !answers.isEmpty()) answer(answers.poll());
                    if (w instanceof JDialog && w.isShowing()) dialog = w;
                }
            }
        }).start();
    }
    static void answer(String[] answer) {
        for (Component c : all(dialog)) {
            if (c instanceof JTextComponent) ((JTextComponent) c).setText(answer[1]);
            if (c instanceof JButton && answer[0].equals(((JButton) c).getText())) ((JButton) c).doClick();
        }
    }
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
        Preferences.userNodeForPackage(Home.class).clear();
        navigator = new Navigator(new PalioEnvironment(session));
        tree = (JTree) navigator.getSelector().getControl();
    }
    JMenuItem item(Object element, boolean tree, String... path) {
        MenuElement menu = navigator.createMenuForObject(element, tree);
        for (String text : path) {
            MenuElement found = null;
            for (MenuElement e : menu.getSubElements()) if (((JMenuItem) e).getText().equals(text)) found = e;
            if (found == null) return null;
            menu = found instanceof JMenu && text != path[path.length - 1] ? ((JMenu) found).getPopupMenu() : found;
        }
        return (JMenuItem) menu;
    }
    void create(Object type, String kind, String button, String name) {
        answers.add(new String[] {button, name});
        item(type, true, "Create item", kind).doClick(0);
    }
    AbstractButton button(String text) {
        for (Component c : all(navigator.getSelector().getPane())) {
            if (c instanceof AbstractButton && (text.equals(((AbstractButton) c).getText()) || text.equals(((JComponent) c).getToolTipText()))) {
                return (AbstractButton) c;
            }
        }
        return null;
    }
    JList list() {
        for (Component c : all(navigator.getSelector().getPane())) if (c instanceof JList) return (JList) c;
        return null;
    }
    String listed() throws Exception {
        String names = "";
        for (int i = 0; i < list().getModel().getSize(); i++) names += " " + data.get((OmeaObjectId) list().getModel().getElementAt(i)).get("name");
        return names.trim();
    }
    String shape(Object node) throws Exception {
        String shape = "";
        for (int i = 0; i < tree.getModel().getChildCount(node); i++) {
            Object child = tree.getModel().getChild(node, i);
            shape += " " + data.get((OmeaObjectId) child).get("name") + (tree.getModel().isLeaf(child) ? "" : "[" + shape(child) + "]");
        }
        return shape.trim();
    }
    String shape() throws Exception { return shape(ObjectTreeModel.ROOT); }
    void select(Object node) { tree.setSelectionPath(((ObjectTreeModel) tree.getModel()).getPath(node)); }
    @Test
    public void createsItemsOnTypesAndAtTopLevel() throws Exception {
        create(null, "Type", "OK", "T");
        OmeaObjectId t = data.select(Queries.all(types())).get(2);
        String[] kinds = {"Type", "Page", "Page with object", "Object", "Groovy class"};
        for (int i = 0; i < kinds.length; i++) create(t, kinds[i], "OK", "n" + i);
        create(t, "Page", "OK", " ");
        create(t, "Page", "Cancel", "x");
        assertEquals("A[B[o p]] T[n0 n1 n2 n2 n3 n4]", shape());
        List<OmeaObjectId> objects = data.select(Queries.all(objects()));
        assertEquals(objects.get(1), data.get(data.select(Queries.all(pages())).get(2)).get("body"));
        assertEquals("class n4 {\n}", data.get(objects.get(3)).get("code"));
    }
    @Test
    public void showsTheFirstTypeOfAnEmptyPortal() throws Exception {
        navigator = new Navigator(new PalioEnvironment(new Session()));
        tree = (JTree) navigator.getSelector().getControl();
        create(null, "Type", "OK", "T");
        assertEquals(1, tree.getRowCount());
    }

    @Test
    public void sortsTypesFirstAndKeepsExpandedNodes() throws Exception {
        tree.expandRow(0);
        tree.expandRow(1);
        data.insert(types(), "name", "z", "parent", b);
        data.insert(pages(), "name", "a", "type", b);
        assertEquals(6, tree.getRowCount());
        assertEquals("A[B[z a o p]]", shape());
    }
    @Test
    public void togglesPagesAndObjectsAndKeepsThemAfterRestart() throws Exception {
        select(b);
        button("Show pages").doClick();
        assertEquals("A[B[o]]", shape());
        button("Show objects").doClick();
        assertEquals("A[B]", shape());
        button("Show pages").doClick();
        button("Code priority").doClick();
        navigator = new Navigator(new PalioEnvironment(session));
        tree = (JTree) navigator.getSelector().getControl();
        assertEquals("A[B[p]]", shape());
        assertTrue(button("Code priority").isSelected());
    }
    @Test
    public void refreshRereadsThePortal() throws Exception {
        data.get(p).put("name", "a");
        button("Refresh").doClick();
        assertEquals("A[B[a o]]", shape());
    }
    @Test
    public void expandsAndCollapsesAll() {
        item(null, true, "Tree", "Expand all").doClick(0);
        assertEquals(4, tree.getRowCount());
        item(a, true, "Tree", "Collapse all").doClick(0);
        assertEquals(1, tree.getRowCount());
    }
    @Test
    public void tableViewListsTheSelectedTypesElements() throws Exception {
        data.insert(pages(), "name", "a", "type", b);
        button("Show table").doClick();
        assertEquals("A[B]", shape());
        select(b);
        assertEquals("a o p", listed());
        button("Show table").doClick();
        assertEquals("A[B[a o p]]", shape());
        assertNull(button("Show all descendants"));
    }
    @Test
    public void showAllDescendantsListsTheTypesBelow() throws Exception {
        button("Show table").doClick();
        select(a);
        assertEquals("o p", listed());
        button("Show all descendants").doClick();
        assertEquals("", listed());
    }
    @Test
    public void tableFiltersPagesAndObjects() throws Exception {
        button("Show table").doClick();
        select(b);
        button("Show pages").doClick();
        assertEquals("o", listed());
        button("Show objects").doClick();
        button("Show pages").doClick();
        assertEquals("p", listed());
    }
    @Test
    public void listMenuHasNoCreateOrTreeEntries() {
        for (String entry : new String[] {"Edit...", "Move...", "Delete", "Go to", "Tools"}) assertNotNull(item(p, false, entry));
        assertNull(item(p, false, "Create item"));
        assertNull(item(p, false, "Tree"));
    }
    @Test
    public void selectorSelectsTheTypeAndTheElementInTableView() throws Exception {
        button("Show table").doClick();
        navigator.getSelector().setSelectedItem(p);
        assertEquals(b, tree.getLastSelectedPathComponent());
        assertEquals(p, list().getSelectedValue());
    }
    @Test
    public void requestFocusFocusesTheShownView() throws Exception {
        JFrame frame = new JFrame();
        frame.add(navigator.getSelector().getPane());
        frame.pack();
        frame.setVisible(true);
        assertEquals(tree, focus());
        button("Show table").doClick();
        assertEquals(list(), focus());
    }
    Component focus() throws Exception {
        for (int i = 0; i < 20; i++) {
            navigator.requestFocus();
            Thread.sleep(100);
        }
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }
}
