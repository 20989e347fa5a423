// Stand-in.
package torn.omea.gui.models.presentation;

import java.awt.Color;

import torn.omea.gui.ObjectSpace;
import torn.omea.gui.models.*;

public class CompoundPresentation implements ObjectPresentation, ObjectSpace {
    private final ObjectPresentation[] presentations;
    public CompoundPresentation(ObjectPresentation... presentations) { this.presentations = presentations; }
    private ObjectPresentation of(Object object) {
        for (ObjectPresentation presentation : presentations) {
            if (presentation.getSpace().contains(object)) return presentation;
        }
        return null;
    }
    public boolean contains(Object object) { return of(object) != null; }
    public ObjectSpace getSpace() { return this; }
    public String getTitle(Object object) { return of(object).getTitle(object); }
    public Color getColor(Object object) { return of(object).getColor(object); }
    public Integer getStyle(Object object) { return of(object).getStyle(object); }
    public void addObjectChangesListener(ObjectChangesListener listener) {
        for (ObjectPresentation presentation : presentations) presentation.addObjectChangesListener(listener);
    }
    public void addTitleObjectChangesListener(ObjectChangesListener listener) {
        for (ObjectPresentation presentation : presentations) presentation.addTitleObjectChangesListener(listener);
    }
    public ObjectTransferState getObjectTransferState() { return ObjectTransferState.READY; }
}
