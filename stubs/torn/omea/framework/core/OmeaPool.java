// Stand-in.
package torn.omea.framework.core;

public interface OmeaPool {
    String getId();
}
