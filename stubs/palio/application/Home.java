// Stand-in.
package palio.application;

import java.awt.event.*;
import java.util.prefs.Preferences;
import javax.swing.AbstractButton;

public class Home {
    private final Preferences preferences = Preferences.userNodeForPackage(Home.class);
    public static Home getGlobalConfiguration() { return new Home(); }
    public void connect(final AbstractButton button, final String key, boolean defaultValue) {
        button.setSelected(preferences.getBoolean(key, defaultValue));
        button.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) { preferences.putBoolean(key, button.isSelected()); }
        });
    }
}
