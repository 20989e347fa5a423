// Stand-in.
package torn.util;

public class CollectionUtils {
    public static int indexOf(Object[] array, Object object) { return java.util.Arrays.asList(array).indexOf(object); }
}
