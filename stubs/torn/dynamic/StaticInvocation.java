// Stand-in.
package torn.dynamic;

import torn.util.Function;

public class StaticInvocation implements Function {
    private final Class type;
    private final String method;
    private final Class[] parameters;
    public StaticInvocation(Class type, String method, Class[] parameters) {
        this.type = type;
        this.method = method;
        this.parameters = parameters;
    }
    public Object apply(Object[] args) {
        try {
            return type.getMethod(method, parameters).invoke(null, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
