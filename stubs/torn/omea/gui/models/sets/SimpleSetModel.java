// Stand-in.
package torn.omea.gui.models.sets;

import javax.swing.event.*;

import torn.omea.framework.core.*;
import torn.omea.framework.queries.Query;

public class SimpleSetModel extends AbstractObjectSet<OmeaObjectId> implements ChangeListener {
    private final OmeaContext context;
    private Query query;
    public SimpleSetModel(OmeaContext context, Query query) {
        this.context = context;
        context.addChangeListener(this);
        setFilter(query);
    }
    public void setFilter(Query query) {
        this.query = query;
        refresh();
    }
    public OmeaPool getPool() { return query.pool; }
    public void refresh() { update(context.select(query)); }
    public void contentChanged() { }
    public void stateChanged(ChangeEvent e) { refresh(); }
}
