// Stand-in.
package torn.omea.gui.functions;

import torn.omea.gui.ObjectSpace;
import torn.omea.gui.models.*;

public class Functions {
    public static <P, R> ObjectFunctionModel<P, R> compound(final ObjectFunctionModel... functions) {
        class Compound extends DynamicFunction<P, R> implements ObjectSpace {
            public ObjectSpace getParameterSpace() { return this; }
            public boolean contains(Object object) { return of(object) != null; }
            public R getResult(P parameter) throws ResultUnavailableException {
                if (of(parameter) == null) throw new ResultUnavailableException();
                return (R) of(parameter).getResult(parameter);
            }
            private ObjectFunctionModel of(Object object) {
                for (ObjectFunctionModel function : functions) {
                    if (function.getParameterSpace().contains(object)) return function;
                }
                return null;
            }
        }
        Compound compound = new Compound();
        for (ObjectFunctionModel function : functions) function.addObjectChangesListener(compound);
        return compound;
    }
    public static Object result(ObjectFunctionModel function, Object parameter) {
        try {
            return function == null ? null : function.getResult(parameter);
        } catch (ResultUnavailableException e) { return null; }
    }
}
