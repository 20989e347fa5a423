// Stand-in.
package torn.omea.gui.models.presentation;

import java.awt.Color;

import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.*;
import torn.omea.gui.models.*;

public class DefaultPresentation<T> extends DynamicFunction<T, String> implements ObjectPresentation<T> {
    private final ObjectSpace space;
    private final ObjectFunctionModel<T, String> title;
    private ObjectFunctionModel<T, Color> color;
    private ObjectFunctionModel<T, Integer> style;
    public DefaultPresentation(ObjectSpace space, ObjectFunctionModel<T, String> title) {
        this.space = space;
        this.title = title;
        title.addObjectChangesListener(this);
    }
    public ObjectSpace getSpace() { return space; }
    public ObjectSpace getParameterSpace() { return space; }
    public String getResult(T object) { return getTitle(object); }
    public String getTitle(T object) { return (String) Functions.result(title, object); }
    public Color getColor(T object) { return (Color) Functions.result(color, object); }
    public Integer getStyle(T object) { return (Integer) Functions.result(style, object); }
    public void setColor(ObjectFunctionModel<T, Color> color) {
        this.color = color;
        color.addObjectChangesListener(this);
        allObjectsChanged();
    }
    public void setStyle(ObjectFunctionModel<T, Integer> style) {
        this.style = style;
        style.addObjectChangesListener(this);
        allObjectsChanged();
    }
    public void addTitleObjectChangesListener(ObjectChangesListener listener) { title.addObjectChangesListener(listener); }
    public ObjectTransferState getObjectTransferState() { return ObjectTransferState.READY; }
}
