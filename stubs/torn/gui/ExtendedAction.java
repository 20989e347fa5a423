// Stand-in.
package torn.gui;

import javax.swing.AbstractAction;

import torn.util.Property;

public abstract class ExtendedAction extends AbstractAction {
    public ExtendedAction(Property... properties) {
        for (Property property : properties) putValue(property.name, property.value);
    }
}
