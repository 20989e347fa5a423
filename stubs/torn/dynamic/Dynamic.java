// Stand-in.
package torn.dynamic;

import java.util.*;

import torn.util.Function;

public class Dynamic {
    public static Function curry(final Function function, final Object[] first) {
        return new Function() {
            public Object apply(Object[] args) {
                List<Object> all = new ArrayList<Object>(Arrays.asList(first));
                all.addAll(Arrays.asList(args));
                return function.apply(all.toArray());
            }
        };
    }
}
