// Stand-in.
package torn.omea.gui.models.sets;

public class CachedObjectSet<T> extends AbstractObjectSet<T> {
    private final ObjectSetModel<T> set;
    public CachedObjectSet(ObjectSetModel<T> set) {
        this.set = set;
        set.addObjectSetListener(this);
        contentChanged();
    }
    public void refresh() { set.refresh(); }
    public void contentChanged() { update(set.getObjects()); }
}
