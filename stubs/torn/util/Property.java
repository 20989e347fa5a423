// Stand-in.
package torn.util;

public class Property {
    public final String name;
    public final Object value;
    public Property(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
