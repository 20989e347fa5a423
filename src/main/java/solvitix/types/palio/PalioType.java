/*
 * Base for a Palio element kind bound to one pool. It gives a lazily built set model of all the
 * pool's elements, attribute functions that read elements through the environment's context, a
 * name-based presentation and pool-prefixed texts. Its inner create and edit actions insert into
 * that pool, and subclasses override create to store other attributes.
 */
package solvitix.types.palio;

import java.awt.Component;
import javax.swing.JOptionPane;

import solvitix.gui.actions.ItemAction;
import solvitix.util.Language;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.queries.Queries;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.DynamicFunction;
import torn.omea.gui.models.*;
import torn.omea.gui.models.presentation.DefaultPresentation;
import torn.omea.gui.models.sets.*;

public class PalioType {
    public final PalioEnvironment env;
    protected final SimplePool pool;
    /**
     * Null until all() first runs, then the same model is returned on each call.
     */
    private ObjectSetModel<OmeaObjectId> all;
    PalioType(PalioEnvironment env, SimplePool pool) {
        this.env = env;
        this.pool = pool;
    }
    public ObjectSetModel<OmeaObjectId> all() {
        if (all == null) all = new SimpleSetModel(env.context(), Queries.all(pool));
        return all;
    }
    /**
     * Returns a function from an element id to one of its attribute values; the value is cast
     * unchecked to R, so a wrong R shows up only where the caller uses the result.
     */
    public <R> ObjectFunctionModel<OmeaObjectId, R> reference(final String attribute) {
        DynamicFunction<OmeaObjectId, R> reference = new DynamicFunction<OmeaObjectId, R>() {
            public ObjectSpace getParameterSpace() { return pool; }
            public R getResult(OmeaObjectId object) throws ResultUnavailableException {
                try {
                    return (R) env.context().get(object).get(attribute);
                } catch (OmeaException e) {
                    throw new ResultUnavailableException();
                }
            }
        };
        // Each call registers its new function for context changes, so every call adds one more
        // listener; Types keeps its tree presentation for this reason.
        env.context().addChangeListener(reference);
        return reference;
    }
    /**
     * Presents elements of this pool by their name attribute, through a newly registered reference
     * function.
     */
    public DefaultPresentation<OmeaObjectId> createPresentation(boolean forTree) {
        return new DefaultPresentation<OmeaObjectId>(pool, this.<String>reference("name"));
    }
    /**
     * Looks up a text whose key is the pool id, a dot and the key; for the pages pool and key none
     * this is pages.none.
     */
    public String lang(String key) { return Language.getText(pool.getId() + "." + key); }
    /**
     * Attributes alternate name and value, as in insert("name", n, "type", t); returns the new
     * element's id.
     */
    protected OmeaObjectId insert(Object... attributes) { return env.context().insert(pool, attributes); }
    public class CreateAction extends ItemAction {
        public CreateAction(Component parent) { super(parent); }
        /**
         * The chosen parent, for example a type, becomes the action's item, which create then
         * stores.
         */
        public void setParent(OmeaObjectId type) { setItem(type); }
        protected void perform() {
            String name = JOptionPane.showInputDialog(parent, Language.getText("navigator.name"), (String) getValue(NAME),
                    JOptionPane.QUESTION_MESSAGE);
            // Cancel gives null and blank input is dropped; a name with spaces around it is stored
            // trimmed, so " Foo " becomes Foo.
            if (name != null && name.trim().length() > 0) create(name.trim());
        }
        /**
         * By default a new element gets only name and type, the type being the current item.
         */
        protected void create(String name) { insert("name", name, "type", item); }
    }
    public class EditAction extends ItemAction {
        public EditAction(Component parent) { super(parent); }
    }
}
