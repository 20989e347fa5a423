// Stand-in.
package torn.omea.gui.models.presentation;

import java.awt.Color;

import torn.omea.gui.ObjectSpace;
import torn.omea.gui.models.*;

public interface ObjectPresentation<T> extends ObjectChangesModel, ObjectTransferModel {
    ObjectSpace getSpace();
    String getTitle(T object);
    Color getColor(T object);
    Integer getStyle(T object);
    void addTitleObjectChangesListener(ObjectChangesListener listener);
}
