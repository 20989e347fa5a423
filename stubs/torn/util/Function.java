// Stand-in.
package torn.util;

public interface Function {
    Object apply(Object[] args);
}
