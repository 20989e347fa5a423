/*
 * Builds a navigator panel that shows an environment's types as a tree, with pages and objects
 * either hung under their type in that tree or listed in a separate detail list for the selected
 * type. The constructor wires the tree, the toolbar toggles and a switchable selector; refreshView
 * then picks tree-only or table (cascade) mode, and refreshFilters with setDetails recompute which
 * pages and objects the detail list holds. Context menus are rebuilt on every popup from action
 * instances that are created once and retargeted to the clicked item. setUsages and
 * setModificationInfo install colour and style functions on the page and object presentations.
 */
package solvitix.gui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

import solvitix.gui.actions.DeleteOmeaAction;
import solvitix.gui.actions.ExportTypeToPortalFileAction;
import solvitix.gui.actions.MoveElementAction;
import solvitix.modules.object.ObjectEditContext;
import solvitix.types.palio.Objects;
import solvitix.types.palio.Pages;
import solvitix.types.palio.PalioEnvironment;
import solvitix.types.palio.Types;
import solvitix.util.Language;

import palio.application.Home;
import palio.application.gui.CommonTree;
import palio.application.gui.CommonUIManager;
import palio.application.gui.ObjectTransferBorder;
import palio.application.gui.Swing;
import palio.application.util.ActionBuilder;
import palio.application.util.CommonsLanguage;
import palio.application.util.Messages;
import palio.services.designer.PalioMetaData;

import torn.dynamic.Dynamic;
import torn.dynamic.StaticInvocation;
import torn.gui.ExtendedAction;
import torn.gui.GUIUtils;
import torn.gui.GenericAction;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.functions.OmeaFunctions;
import torn.omea.framework.functions.Reference;
import torn.omea.framework.models.OmeaModels;
import torn.omea.framework.queries.Queries;
import torn.omea.gui.ComponentFactory;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.DynamicFunction;
import torn.omea.gui.functions.Functions;
import torn.omea.gui.models.ObjectChangesModel;
import torn.omea.gui.models.ObjectFunctionModel;
import torn.omea.gui.models.ObjectTransferModel;
import torn.omea.gui.models.ObjectTransferState;
import torn.omea.gui.models.ResultUnavailableException;
import torn.omea.gui.models.Spaces;
import torn.omea.gui.models.lists.SetBasedListModel;
import torn.omea.gui.models.presentation.CompoundPresentation;
import torn.omea.gui.models.presentation.DefaultPresentation;
import torn.omea.gui.models.presentation.ObjectPresentation;
import torn.omea.gui.models.sets.CachedObjectSet;
import torn.omea.gui.models.sets.CompoundSetModel;
import torn.omea.gui.models.sets.ObjectSetListener;
import torn.omea.gui.models.sets.ObjectSetModel;
import torn.omea.gui.models.sets.SimpleSetModel;
import torn.omea.gui.models.trees.ObjectTreeModel;
import torn.omea.gui.models.trees.SetBasedTreeModel;
import torn.omea.gui.selectors.CascadeSelector;
import torn.omea.gui.selectors.ListSelector;
import torn.omea.gui.selectors.Selector;
import torn.omea.gui.selectors.SelectorPopupHandler;
import torn.omea.gui.selectors.SwitchableSelector;
import torn.omea.gui.selectors.TreeSelector;
import torn.omea.gui.swing.SwingModels;
import torn.util.CollectionUtils;
import torn.util.Property;
import torn.util.ResourceManager;
import torn.util.VetoException;

/**
 * Callers only ever hold publicSelector; the mode toggles change which selector the switchable
 * selector wraps, so the handed-out selector stays the same object across mode changes.
 */
public class Navigator {
    private final PalioEnvironment env;
    /**
     * The switchable selector with its pane replaced by one that has the toolbar stacked above the
     * selector pane.
     */
    private final Selector publicSelector;
    /**
     * Wraps treeSelector in tree mode and cascadeSelector in table mode; it is first filled by the
     * refreshView call at the end of the constructor.
     */
    private final SwitchableSelector selector;
    private final DefaultPresentation<OmeaObjectId> pagePresentation;
    private final DefaultPresentation<OmeaObjectId> objectPresentation;
    /**
     * Combines the type, object and page presentations so that one renderer and one title source
     * serve items from all three pools.
     */
    private final ObjectPresentation<OmeaObjectId> presentation;
    private final JToggleButton showPages;
    private final JToggleButton showObjects;
    private final JToggleButton showTable;
    private final JToggleButton showAllDescendants;
    private final TreeSelector treeSelector;
    /**
     * Always contains the types; refreshView shows or hides the pages and objects sets in it with
     * setModelVisible.
     */
    private CompoundSetModel<OmeaObjectId> treeSet;
    /**
     * detailPages and detailObjects stay null until table mode is first shown; refreshFilters uses
     * that null to skip work.
     */
    private SimpleSetModel detailPages;
    private SimpleSetModel detailObjects;
    /**
     * Created on the first refreshView in table mode, then reused for every later switch to table
     * mode.
     */
    private CascadeSelector cascadeSelector;
    /**
     * Maps an id to a SortableData holding that id and its current title, so tree and list order
     * can be based on titles.
     */
    private final DynamicFunction<OmeaObjectId,SortableData> title;

    public Selector getSelector() {
        return publicSelector;
    }

    public Navigator(final PalioEnvironment env) {
        this.env = env;
        // Holds only the types at first; the pages and objects sets are switched on later by
        // refreshView.
        treeSet = new CompoundSetModel<OmeaObjectId>(true, env.types.all());
        // Gives each item its tree parent: a type's "parent" reference, or the "type" reference of
        // an object or page, so pages and objects appear under their own type.
        ObjectFunctionModel<OmeaObjectId,OmeaObjectId> parent =
                Functions.compound(env.types.reference("parent"),
                        env.objects.reference("type"),
                        env.pages.reference("type"));
        pagePresentation = env.pages.createPresentation(true);
        objectPresentation = env.objects.createPresentation(true);
        // The type presentation is the cached tree variant; the object and page presentations are
        // kept in fields so that their colour and style can be changed later.
        presentation = new CompoundPresentation(env.types.cachedPresentationForTree(),
                objectPresentation, pagePresentation);
        title = new DynamicFunction<OmeaObjectId, SortableData>() {
            public ObjectSpace getParameterSpace() {
                return Spaces.javaClass(OmeaObjectId.class);
            }

            public ObjectSpace getResultSpace() {
                return Spaces.javaClass(SortableData.class);
            }

            // Reads the title from the compound presentation at call time, so the result follows
            // the presentation's current title.
            public SortableData getResult(OmeaObjectId object) throws ResultUnavailableException {
                return new SortableData(object, presentation.getTitle(object));
            }
        };
        // The title function derives its result from the presentation's titles, so it is
        // registered for the presentation's title changes.
        presentation.addTitleObjectChangesListener(title);
        // The tree takes its nodes from treeSet, links them with the parent function and sorts
        // siblings by comparing their title results with sortableDataComparator.
        SetBasedTreeModel tree = new SetBasedTreeModel(treeSet, parent, title, sortableDataComparator);
        CommonTree jTree = new CommonTree(tree, new ObjectChangesModel[] {presentation});
        jTree.setShowsRootHandles(true);
        // The root is hidden and root handles are shown, so the top-level types look like roots
        // that can be expanded.
        jTree.setRootVisible(false);
        jTree.setCellRenderer(SwingModels.createTreeRenderer(presentation));
        // configure selector:
        ObjectTransferModel allTransfers = OmeaModels.compoundTransferModels(presentation, tree);
        // create controls:
        showTable = CommonUIManager.createToggleToolBarButton(
                new ExtendedAction(
                        new Property("ShortDescription", Language.getText("navigator.show-table")),
                        new Property("SmallIcon", ResourceManager.getIcon("cool/table.gif"))) {

                    public void actionPerformed(ActionEvent e) {
                        refreshView();
                        refreshFilters(true, true);
                    }
                });
        // Ties the toggle to this configuration key, with false as the default.
        Home.getGlobalConfiguration().connect(showTable, "application.navigator.show-table", false);
        // The pages toggle only affects the pages detail filter, so only that filter is
        // recomputed.
        showPages = CommonUIManager.createToggleToolBarButton(
                new ExtendedAction(
                        new Property("ShortDescription", Language.getText("navigator.show-pages")),
                        new Property("SmallIcon", ResourceManager.getIcon("cool/page.gif"))) {

                    public void actionPerformed(ActionEvent e) {
                        refreshView();
                        refreshFilters(true, false);
                    }
                });
        Home.getGlobalConfiguration().connect(showPages, "application.navigator.show-pages", true);
        // The objects toggle only affects the objects detail filter.
        showObjects = CommonUIManager.createToggleToolBarButton(
                new ExtendedAction(
                        new Property("ShortDescription", Language.getText("navigator.show-objects")),
                        new Property("SmallIcon", ResourceManager.getIcon("cool/objects.gif"))) {

                    public void actionPerformed(ActionEvent e) {
                        refreshView();
                        refreshFilters(false, true);
                    }
                });
        Home.getGlobalConfiguration().connect(showObjects, "application.navigator.show-objects", true);
        // This toggle is not placed in the toolbar built below; refreshView inserts it only while
        // table mode is on.
        showAllDescendants = CommonUIManager.createToggleToolBarButton(
                new ExtendedAction(
                        new Property("ShortDescription", Language.getText("navigator.show-all-descendants")),
                        new Property("SmallIcon", ResourceManager.getIcon("cool/descendants.gif"))) {

                    public void actionPerformed(ActionEvent e) {
                        refreshView();
                        refreshFilters(true, true);
                    }
                });
        Home.getGlobalConfiguration().connect(showAllDescendants, "application.navigator.show-all-descendants", true);
        // Its action body is empty; the button is only tied to its configuration key.
        JToggleButton codePriority = CommonUIManager.createToggleToolBarButton(
                new ExtendedAction(
                        new Property("ShortDescription", Language.getText("navigator.code-priority")),
                        new Property("SmallIcon", ResourceManager.getIcon("cool/a-b.gif"))) {

                    public void actionPerformed(ActionEvent e) {
                    }
                });
        Home.getGlobalConfiguration().connect(codePriority, "application.navigator.code-priority", false);
        // display tools:
        JToolBar tools = Swing.toolBar(false, showTable,
                "-", showPages, showObjects, "-", codePriority,
                "-", ActionBuilder.defaultRefreshAction(
                treeSet));
        // create selectors:
        treeSelector = new TreeSelector(
                jTree,
                new ObjectTransferBorder(new JScrollPane(jTree), allTransfers),
                tree, null);
        treeSelector.setPopupHandler(createTreePopupHandler());
        selector = new SwitchableSelector();
        // The pane of the returned selector is a vertical border layout with the tools on top and
        // the switchable selector's pane below.
        publicSelector = ComponentFactory.replaceSelectorPane(selector, Swing.borderVertical(0, tools, selector.getPane(), null));
        // connect:
        Messages.showTransferErrors(publicSelector.getPane(), allTransfers);
        // The order matters: refreshView creates detailPages when table mode is on, and
        // refreshFilters returns at once while detailPages is null.
        refreshView();
        refreshFilters(true, true);
    }

    public void requestFocus() {
        // refreshView runs first so that cascadeSelector exists before it is used when table mode
        // is on.
        refreshView();
        if (showTable.isSelected()) {
            cascadeSelector.getDetailSelector().getControl().requestFocus();
        } else {
            treeSelector.getControl().requestFocus();
        }
    }

    private void refreshView() {
        Container toolbar = showTable.getParent();
        // Acts only when the button's toolbar membership disagrees with table mode. Table on with
        // the button absent adds it; table off with it present removes it; in both cases the
        // toolbar is then validated and repainted.
        if (showTable.isSelected() != (showAllDescendants.getParent() == toolbar)) {
            if (showTable.isSelected()) {
                toolbar.add(showAllDescendants, 1);
            } else {
                toolbar.remove(showAllDescendants);
            }
            toolbar.validate();
            toolbar.repaint();
        }
        if (showTable.isSelected()) {
            if (cascadeSelector == null) {
                // Both detail sets start with a query that matches nothing, so the list stays
                // empty until setDetails installs a real filter.
                detailPages = new SimpleSetModel(env.context(), Queries.none(PalioMetaData.pages()));
                detailObjects = new SimpleSetModel(env.context(), Queries.none(PalioMetaData.objects()));
                CompoundSetModel<OmeaObjectId> details = new CompoundSetModel<OmeaObjectId>(false, detailPages, detailObjects);
                // The detail list is sorted with the same title function and comparator as the
                // tree.
                SetBasedListModel<OmeaObjectId> list = new SetBasedListModel<OmeaObjectId>(details, title, sortableDataComparator);
                JList jList = new JList(SwingModels.createList(list, presentation));
                jList.setCellRenderer(SwingModels.createListRenderer(presentation));
                ListSelector detailSelector = new ListSelector(
                        jList,
                        new ObjectTransferBorder(new JScrollPane(jList), OmeaModels.compoundTransferModels(presentation, list)),
                        list, null);
                // The detail popup passes tree=false to createMenuForObject, which leaves out the
                // create, export and tree sections.
                detailSelector.setPopupHandler(createDetailsPopupHandler());
                // connect:
                Messages.showTransferErrors(publicSelector.getPane(), list);
                cascadeSelector = new CascadeSelector(treeSelector, detailSelector,
                        new CascadeSelector.CascadeHandler() {
                            // Returns true for every master change, so the detail side is always
                            // updated.
                            public boolean willDetailSelectionChange(CascadeSelector selector, Object oldMasterItem, Object newMasterItem) {
                                return true;
                            }

                            // Selecting a detail page or object selects its type in the tree. A
                            // veto is ignored, so the tree keeps its current selection; an
                            // OmeaException is shown to the user.
                            public void adjustMasterSelector(CascadeSelector selector, Object newDetailItem) {
                                if (newDetailItem == null) {
                                    return;
                                }
                                try {
                                    if (newDetailItem instanceof OmeaObjectId) {
                                        selector.getMasterSelector().setSelectedItem(
                                                env.context().get((OmeaObjectId) newDetailItem).
                                                        getReference("type"));
                                    }
                                } catch (OmeaException e) {
                                    Messages.showErrorMessage(e);
                                } catch (VetoException e) {
                                    // ignore
                                }
                            }

                            // A new tree selection recomputes both detail filters for the new
                            // type.
                            public void adjustDetailSelector(CascadeSelector selector, Object newMasterItem) {
                                refreshFilters(true, true);
                            }
                        }) {
                    // Takes the split pane built by the base class and removes its border.
                    protected JComponent createPane(Selector masterSelector, Selector detailSelector) {
                        JComponent split = super.createPane(masterSelector, detailSelector);
                        split.setBorder(null);
                        return split;
                    }
                };
            }
            // A Swing component can have only one parent, so when the tree pane has been placed
            // elsewhere it is moved back into the cascade pane as its first child.
            if (treeSelector.getPane().getParent() != cascadeSelector.getPane()) {
                cascadeSelector.getPane().add(treeSelector.getPane(), 0);
            }
            selector.setWrappedSelector(cascadeSelector);
        } else {
            selector.setWrappedSelector(treeSelector);
        }
        // Pages and objects show up in the tree only in tree mode with their toggle on; in table
        // mode they appear in the detail list instead. Example: table off, pages on, objects off
        // shows the pages and hides the objects.
        treeSet.setModelVisible(env.pages.all(), !showTable.isSelected() && showPages.isSelected());
        treeSet.setModelVisible(env.objects.all(), !showTable.isSelected() && showObjects.isSelected());
    }

    /**
     * The flags choose which detail filters to recompute. Nothing happens when the tree selection
     * is not an OmeaObjectId (for example null) or when table mode has never been opened.
     */
    private void refreshFilters(final boolean pages, final boolean objects) {
        final Object newMasterItem = treeSelector.getSelectedItem();
        if (!(newMasterItem instanceof OmeaObjectId) || detailPages == null) {
            return; // ignore
        }
        // In descendants mode the ids come from the tree model, which may still be loading; the
        // work is deferred until the model reports ready.
        if (showAllDescendants.isSelected()) {
            final ObjectTreeModel tree = treeSelector.getMapper();
            Runnable selectDescendants = new Runnable() {
                public void run() {
                    Collection ids = OmeaModels.getAllDescendants(tree, newMasterItem);
                    ObjectTransferState state = tree.getObjectTransferState();
                    // READY applies the filter. WAITING schedules the same runnable again and
                    // retries until loading ends; any other state drops the update.
                    if (state == ObjectTransferState.READY) {
                        setDetails(ids, pages, objects);
                    } else if (state == ObjectTransferState.WAITING) {
                        OmeaModels.invokeWhenReady(tree, this, null);
                    }
                }
            };
            OmeaModels.invokeWhenReady(tree, selectDescendants, null);
        } else {
            // Without descendants mode the selected item is the only type to match.
            setDetails(Collections.singleton(newMasterItem), pages, objects);
        }
    }

    /**
     * Paths from a page and from an object to its type; setDetails matches them against the chosen
     * type ids.
     */
    static final Reference pagesType = OmeaFunctions.path(PalioMetaData.pages(), "type");
    static final Reference objectsType = OmeaFunctions.path(PalioMetaData.objects(), "type");

    /**
     * Only the sets whose flag is true get a new filter. A set matches the given types only when
     * table mode and its own toggle are both on; otherwise it gets a query that matches nothing,
     * which empties it. Example: table on, pages off gives no pages and the objects of the given
     * types.
     */
    private void setDetails(Collection types, boolean pages, boolean objects) {
        if (pages) {
            detailPages.setFilter(showTable.isSelected() && showPages.isSelected() ?
                    Queries.refAccessOneOf(pagesType, types) :
                    Queries.none(detailPages.getPool()));
        }
        if (objects) {
            detailObjects.setFilter(showTable.isSelected() && showObjects.isSelected() ?
                    Queries.refAccessOneOf(objectsType, types) :
                    Queries.none(detailObjects.getPool()));
        }
    }

    /**
     * The actions are created on first use, bound to the selector pane, and cached. Each popup
     * retargets them with setParent, setItem or setRoot, so one instance serves every menu.
     */
    private Types.CreateTypeAction createTypeAction;
    private Pages.CreatePageAction createPageAction;
    private Pages.CreatePageWithObjectAction createPageWithObjectAction;
    private Objects.CreateObjectAction createObjectAction;
    private Objects.CreateGroovyClassAction createGroovyClassAction;
    /**
     * One delete action per pool, created on first use for that pool and reused afterwards.
     */
    private final HashMap<OmeaPool, DeleteOmeaAction> deleteActions = new HashMap<OmeaPool, DeleteOmeaAction>(5);
    private Types.EditTypeAction editTypeAction;
    private Pages.EditPageAction editPageAction;
    private Objects.EditObjectAction editObjectAction;
    private MoveElementAction moveElementAction;
    private Pages.GoToBodyOrHeaderAction goToHeaderAction;
    private Pages.GoToBodyOrHeaderAction goToBodyAction;
    private Pages.SetAsDefaultPage setAsDefaultPageAction;
    private ExportTypeToPortalFileAction exportDirectory;
    private Action collapseAll;
    private Action expandAll;

    private SelectorPopupHandler createDetailsPopupHandler() {
        return new SelectorPopupHandler() {
            public JPopupMenu createMenuForObject(Object object) {
                return Navigator.this.createMenuForObject(object, false);
            }

            public void performDoubleClick(Object object) {
            }

            // Returning true lets a menu open with no item, which createMenuForObject receives as
            // null.
            public boolean isNullAllowed() {
                return true;
            }
        };
    }

    private SelectorPopupHandler createTreePopupHandler() {
        return new SelectorPopupHandler() {
            public JPopupMenu createMenuForObject(Object object) {
                return Navigator.this.createMenuForObject(object, true);
            }

            public void performDoubleClick(Object object) {
            }

            public boolean isNullAllowed() {
                return true;
            }
        };
    }

    /**
     * Builds the menu in sections. The separator flag records that a section was just added, so
     * exactly one separator goes between non-empty sections and none comes first. The object must
     * be an OmeaObjectId or null.
     */
    public JPopupMenu createMenuForObject(Object object, boolean tree) {
        JPopupMenu popup = new JPopupMenu();
        OmeaObjectId item = (OmeaObjectId) object;
        // Null when there is no item; the sections below are chosen by comparing this id with
        // "types", "pages" and "objects".
        String pool = item == null ? null : item.getPool().getId();
        boolean separator = false;
        // The create submenu appears only in the tree, on empty space or on a type. With no item,
        // only a type can be created, with a null parent; pages, objects and classes need a type
        // as their parent.
        if (tree && (pool == null || pool.equals("types"))) {
            JMenu createItemPopup = new JMenu(Language.getText("navigator.create-item.menu"));
            popup.add(createItemPopup);
            separator = true;
            if (createTypeAction == null) {
                createTypeAction = env.types.new CreateTypeAction(selector.getPane());
                createTypeAction.putValue(Action.NAME, env.types.lang("single"));
            }
            createTypeAction.setParent(item);
            createItemPopup.add(createTypeAction);
            if (object != null) {
                if (createPageAction == null) {
                    createPageAction = env.pages.new CreatePageAction(selector.getPane());
                    createPageAction.putValue(Action.NAME, env.pages.lang("single"));
                }
                createPageAction.setParent(item);
                createItemPopup.add(createPageAction);
                if (createPageWithObjectAction == null) {
                    createPageWithObjectAction = env.pages.new CreatePageWithObjectAction(selector.getPane());
                    createPageWithObjectAction.putValue(Action.NAME, env.pages.lang("with-object"));
                }
                createPageWithObjectAction.setParent(item);
                createItemPopup.add(createPageWithObjectAction);
                if (createObjectAction == null) {
                    createObjectAction = env.objects.new CreateObjectAction(selector.getPane());
                    createObjectAction.putValue(Action.NAME, env.objects.lang("single"));
                }
                createObjectAction.setParent(item);
                createItemPopup.add(createObjectAction);
                createItemPopup.addSeparator();
                if (createGroovyClassAction == null) {
                    createGroovyClassAction = env.objects.new CreateGroovyClassAction(selector.getPane());
                    createGroovyClassAction.putValue(Action.NAME, env.objects.lang("groovy-class"));
                }
                createGroovyClassAction.setParent(item);
                createItemPopup.add(createGroovyClassAction);
            }
        }
        if (item != null) {
            if (separator) {
                popup.addSeparator();
                separator = false;
            }
            // The edit action is chosen by pool; an item from any other pool gets no edit entry
            // but still gets move and delete.
            if (pool.equals("types")) {
                if (editTypeAction == null) {
                    editTypeAction = env.types.new EditTypeAction(selector.getPane());
                    editTypeAction.putValue(Action.NAME, CommonsLanguage.getText("generics.edit") + "...");
                }
                editTypeAction.setItem(item);
                popup.add(editTypeAction);
            } else if (pool.equals("pages")) {
                if (editPageAction == null) {
                    editPageAction = env.pages.new EditPageAction(selector.getPane());
                    editPageAction.putValue(Action.NAME, CommonsLanguage.getText("generics.edit") + "...");
                }
                editPageAction.setItem(item);
                popup.add(editPageAction);
            } else if (pool.equals("objects")) {
                if (editObjectAction == null) {
                    editObjectAction = env.objects.new EditObjectAction(selector.getPane());
                    editObjectAction.putValue(Action.NAME, CommonsLanguage.getText("generics.edit") + "...");
                }
                editObjectAction.setItem(item);
                popup.add(editObjectAction);
            }
            if (moveElementAction == null) {
                moveElementAction = new MoveElementAction(env, selector.getPane());
                moveElementAction.putValue(Action.NAME, CommonsLanguage.getText("generics.move") + "...");
            }
            moveElementAction.setItem(item);
            popup.add(moveElementAction);
            // Delete actions are looked up by pool; a missing one is created for the pool's type
            // handler from env.getType and cached.
            DeleteOmeaAction deleteAction = deleteActions.get(item.getPool());
            if (deleteAction == null) {
                deleteAction = new DeleteOmeaAction(env.getType(pool), selector.getPane());
                deleteAction.putValue(Action.NAME, CommonsLanguage.getText("generics.delete"));
                deleteActions.put(item.getPool(), deleteAction);
            }
            deleteAction.setItem(item);
            popup.add(deleteAction);
            separator = true;
        }
        // Export is offered only in the tree, for empty space or a type; its root is set to the
        // item, which may be null.
        if (tree && (pool == null || pool.equals("types"))) {
            if (separator) {
                popup.addSeparator();
                separator = false;
            }
            if (exportDirectory == null) {
                exportDirectory = new ExportTypeToPortalFileAction(env, selector.getPane());
            }
            exportDirectory.setRoot(item);
            popup.add(exportDirectory);
            separator = true;
        }
        if (item != null) {
            if (separator) {
                popup.addSeparator();
                separator = false;
            }
            // Every item gets this menu; header and body entries are added only for pages, ahead
            // of the history entry.
            JMenu goToMenu = new JMenu(Language.getText("navigator.go-to.menu"));
            if (pool.equals("pages")) {
                if (goToHeaderAction == null) {
                    goToHeaderAction = env.pages.new GoToBodyOrHeaderAction(selector, true);
                    goToHeaderAction.putValue(Action.NAME, Language.getText("pages.header"));
                }
                goToHeaderAction.setItem(item);
                if (goToBodyAction == null) {
                    goToBodyAction = env.pages.new GoToBodyOrHeaderAction(selector, false);
                    goToBodyAction.putValue(Action.NAME, Language.getText("pages.body"));
                }
                goToBodyAction.setItem(item);
                goToMenu.add(goToHeaderAction);
                goToMenu.add(goToBodyAction);
                goToMenu.addSeparator();
            }
            // The history entry is built anew for each popup.
            goToMenu.add(GenericComponents.createShowElementHistoryMenuItem(env.getSession(), selector));
            popup.add(goToMenu);
            separator = true;
        }
        // Checks pool for null because there may be no item; the tools menu is only for pages.
        if (pool != null && pool.equals("pages")) {
            if (separator) {
                popup.addSeparator();
                separator = false;
            }
            JMenu toolsMenu = new JMenu(Language.getText("navigator.tools"));
            if (setAsDefaultPageAction == null) {
                setAsDefaultPageAction = env.pages.new SetAsDefaultPage();
                setAsDefaultPageAction.putValue(Action.NAME, Language.getText("pages.set-as-default-page"));
            }
            setAsDefaultPageAction.setItem(item);
            toolsMenu.add(setAsDefaultPageAction);
            popup.add(toolsMenu);
            separator = true;
        }
        // The tree popup always ends with expand and collapse entries, even when there is no item.
        if (tree) {
            if (separator) {
                popup.addSeparator();
                separator = false;
            }
            JMenu treeMenu = new JMenu(Language.getText("navigator.tree.menu"));
            // Both actions are created in the same branch, so checking expandAll alone is enough.
            if (expandAll == null) {
                // Binds GUIUtils.expandAll to the tree selector's control when the action is
                // created.
                expandAll = new GenericAction(
                        Language.getText("navigator.tree.expand-all"),
                        Dynamic.curry(new StaticInvocation(GUIUtils.class, "expandAll", new Class[]{JTree.class}),
                                new Object[]{treeSelector.getControl()}));
                collapseAll = new AbstractAction(Language.getText("navigator.tree.collapse-all")) {
                    public void actionPerformed(ActionEvent e) {
                        ObjectTreeModel tree = treeSelector.getMapper();
                        // Collapses each top-level node on its own path ROOT→child, one call per
                        // child of the hidden root.
                        for (int i = 0, s = tree.getChildCount(ObjectTreeModel.ROOT); i < s; i++) {
                            GUIUtils.collapseAll((JTree) selector.getControl(), new TreePath(
                                    new Object[]{ObjectTreeModel.ROOT, tree.getChild(ObjectTreeModel.ROOT, i)}));
                        }
                    }
                };
            }
            treeMenu.add(expandAll);
            treeMenu.add(collapseAll);
            popup.add(treeMenu);
        }
        return popup;
    }

    /**
     * Pairs an id with its title so the comparator can order by title and break ties by pool and
     * key. equals and hashCode use both fields, so a changed title produces a value that is not
     * equal to the old one.
     */
    private static class SortableData {
        private final OmeaObjectId object;
        private final String title;

        public SortableData(OmeaObjectId object, String title) {
            this.object = object;
            this.title = title;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SortableData that = (SortableData) o;

            if (!object.equals(that.object)) return false;
            if (!title.equals(that.title)) return false;

            return true;
        }

        public int hashCode() {
            // Sums the two hashes, which stays consistent with equals because both fields are
            // compared there.
            return title.hashCode() + object.hashCode();
        }
    }

    /**
     * Order: types come before everything else, then items are compared by title with null titles
     * last, then by pool in the order types, pages, objects, then by numeric key. Example: type
     * "Z" comes before page "A"; page "A" comes before object "A"; pages "A" with keys 7 and 12
     * sort 7 first.
     */
    private static final Comparator<SortableData> sortableDataComparator = new Comparator<SortableData>() {
        private final String[] pools = new String[]{"types", "pages", "objects"};

        public int compare(SortableData o1, SortableData o2) {
            if (o1.object.getPool().getId().equals("types") != o2.object.getPool().getId().equals("types")) {
                return o1.object.getPool().getId().equals("types") ? -1 : 1;
            }
            int result = o1.title != null && o2.title != null ? o1.title.compareTo(o2.title) :
                    o1.title != null ? -1 :
                            o2.title != null ? 1 : 0;
            if (result != 0) {
                return result;
            }
            int i1 = CollectionUtils.indexOf(pools, o1.object.getPool().getId());
            int i2 = CollectionUtils.indexOf(pools, o2.object.getPool().getId());
            // Every id must belong to one of the three pools; with assertions off, an unknown pool
            // gets index -1 and sorts before the known pools.
            assert i1 != -1 && i2 != -1;
            if (i1 < i2) {
                return -1;
            } else if (i1 > i2) {
                return 1;
            } else {
                // same pool, compare numeric keys
                return ((Long) ((SimplePool.Id) o1.object).getKey()).compareTo((Long) ((SimplePool.Id) o2.object).getKey());
            }
        }
    };

    /**
     * The style value returned for modified objects, which makes their entries bold.
     */
    private static final Integer HIGHLIGHT_STYLE = new Integer(Font.BOLD);

    public void setUsages(ObjectSetModel<OmeaObjectId> pages, ObjectSetModel<OmeaObjectId> tasks) {
        // Pages are tested for membership in this cached copy of the given set each time one is
        // rendered.
        final ObjectSetModel<OmeaObjectId> cachedPages = new CachedObjectSet<OmeaObjectId>(pages);
        class PageUsages extends DynamicFunction<OmeaObjectId, Color> implements ObjectSetListener {
            public ObjectSpace getParameterSpace() {
                return pagePresentation.getSpace();
            }

            public ObjectSpace getResultSpace() {
                return Spaces.javaClass(Color.class);
            }

            public Color getResult(OmeaObjectId object) {
                // Pages in the usage set are drawn blue; null leaves other pages at their default
                // colour.
                return cachedPages.contains(object) ? Color.BLUE : null;
            }

            public void contentChanged() {
            }

            /**
             * Insertions and removals refresh only the affected page; contentChanged does nothing.
             */
            public void objectInserted(Object object) {
                objectChanged(object);
            }

            public void objectRemoved(Object object) {
                objectChanged(object);
            }
        }
        PageUsages pageHighlight = new PageUsages();
        cachedPages.addObjectSetListener(pageHighlight);
        // Replaces the page presentation's colour function; each call installs a new function
        // built on the new set.
        pagePresentation.setColor(pageHighlight);
    }

    public void setModificationInfo(final ObjectEditContext context) {
        // Objects that the edit context reports as modified are drawn bold.
        class ObjectModification extends DynamicFunction<OmeaObjectId, Integer> implements ChangeListener {
            public ObjectSpace getParameterSpace() {
                return objectPresentation.getSpace();
            }

            public ObjectSpace getResultSpace() {
                return Spaces.javaClass(Integer.class);
            }

            public Integer getResult(OmeaObjectId object) throws ResultUnavailableException {
                return context.isItemModified(object) ?
                        HIGHLIGHT_STYLE : null;
            }

            /**
             * The change event does not say which object changed, so every object's style is
             * recomputed.
             */
            public void stateChanged(ChangeEvent e) {
                allObjectsChanged();
            }
        }
        ObjectModification objectModification = new ObjectModification();
        context.addModificationStateListener(objectModification);
        // Replaces the object presentation's style function with one backed by this context.
        objectPresentation.setStyle(objectModification);
    }
}
