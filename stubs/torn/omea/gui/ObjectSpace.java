// Stand-in.
package torn.omea.gui;

public interface ObjectSpace {
    boolean contains(Object object);
}
