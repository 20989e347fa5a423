// Stand-in.
package torn.omea.gui.models;

import torn.omea.gui.ObjectSpace;

public class Spaces {
    public static ObjectSpace javaClass(final Class type) {
        return new ObjectSpace() {
            public boolean contains(Object object) { return type.isInstance(object); }
        };
    }
}
