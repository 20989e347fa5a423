/*
 * Palio type for the pages pool: actions to create pages, optionally with a matching object as
 * body, to edit them, to select a page's body or header in a selector, and to mark one page as the
 * default. Each action is an inner class, so it is built from a Pages instance and reaches that
 * instance's env and pool.
 */
package solvitix.types.palio;

import java.awt.Component;

import solvitix.gui.actions.ItemAction;

import palio.services.designer.PalioMetaData;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.queries.Queries;
import torn.omea.gui.selectors.Selector;
import torn.util.VetoException;

public class Pages extends PalioType {
    Pages(PalioEnvironment env) { super(env, PalioMetaData.pages()); }
    public class CreatePageAction extends CreateAction {
        public CreatePageAction(Component parent) { super(parent); }
    }
    public class CreatePageWithObjectAction extends CreateAction {
        public CreatePageWithObjectAction(Component parent) { super(parent); }
        /**
         * Inserts the object first, in the objects pool of the same environment and under the same
         * type, then stores its id as the new page's body; both carry the same name, for example
         * n2.
         */
        protected void create(String name) {
            insert("name", name, "type", item, "body", env.objects.insert("name", name, "type", item));
        }
    }
    public class EditPageAction extends EditAction {
        public EditPageAction(Component parent) { super(parent); }
    }
    public class GoToBodyOrHeaderAction extends ItemAction {
        private final Selector selector;
        private final String attribute;
        public GoToBodyOrHeaderAction(Selector selector, boolean header) {
            super(selector.getPane());
            this.selector = selector;
            // Chooses which page attribute perform reads: header when true, otherwise body.
            attribute = header ? "header" : "body";
        }
        protected void perform() throws Exception {
            Object target = env.context().get(item).get(attribute);
            try {
                // A missing reference takes the same veto path as a selector that refuses the
                // target, so both end in one message: the action name, a colon and the pool text
                // for none or not-shown, looked up as pages.none or pages.not-shown.
                if (target == null) throw new VetoException();
                selector.setSelectedItem(target);
            } catch (VetoException e) {
                throw new Exception(getValue(NAME) + ": " + lang(target == null ? "none" : "not-shown"));
            }
        }
    }
    public class SetAsDefaultPage extends ItemAction {
        /**
         * No parent component; this action opens no dialog of its own.
         */
        public SetAsDefaultPage() { super(null); }
        protected void perform() {
            // Rewrites default on every page of the pool, true only for the page equal to the item
            // and false for the rest, so at most one page stays default; with pages p and q and
            // item p, q becomes false and p true.
            for (OmeaObjectId page : env.context().select(Queries.all(pool))) env.context().update(page, "default", page.equals(item));
        }
    }
}
