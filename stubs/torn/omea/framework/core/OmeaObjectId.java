// Stand-in.
package torn.omea.framework.core;

public interface OmeaObjectId {
    OmeaPool getPool();
}
