// Stand-in.
package palio.services.designer;

import torn.omea.framework.core.std.SimplePool;

public class PalioMetaData {
    private static final SimplePool types = new SimplePool("types");
    private static final SimplePool pages = new SimplePool("pages");
    private static final SimplePool objects = new SimplePool("objects");
    public static SimplePool types() { return types; }
    public static SimplePool pages() { return pages; }
    public static SimplePool objects() { return objects; }
}
