// Stand-in.
package torn.omea.gui.functions;

import java.util.*;
import javax.swing.event.*;

import torn.omea.gui.models.*;

public abstract class DynamicFunction<P, R> implements ObjectFunctionModel<P, R>, ObjectChangesListener, ChangeListener {
    private final List<ObjectChangesListener> listeners = new ArrayList<ObjectChangesListener>();
    public void addObjectChangesListener(ObjectChangesListener listener) { listeners.add(listener); }
    public void objectChanged(Object object) { for (ObjectChangesListener listener : listeners) listener.objectChanged(object); }
    public void allObjectsChanged() { for (ObjectChangesListener listener : listeners) listener.allObjectsChanged(); }
    public void stateChanged(ChangeEvent e) { allObjectsChanged(); }
}
