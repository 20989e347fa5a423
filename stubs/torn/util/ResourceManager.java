// Stand-in.
package torn.util;

public class ResourceManager {
    public static javax.swing.ImageIcon getIcon(String path) {
        return new javax.swing.ImageIcon(ResourceManager.class.getClassLoader().getResource(path));
    }
}
