// Stand-in.
package palio.application.util;

import java.awt.event.ActionEvent;
import javax.swing.*;

import torn.omea.gui.models.sets.ObjectSetModel;

public class ActionBuilder {
    public static Action defaultRefreshAction(final ObjectSetModel set) {
        return new AbstractAction(CommonsLanguage.getText("generics.refresh")) {
            public void actionPerformed(ActionEvent e) { set.refresh(); }
        };
    }
}
