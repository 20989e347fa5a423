// Stand-in.
package torn.omea.gui.models;

import torn.omea.gui.ObjectSpace;

public interface ObjectFunctionModel<P, R> extends ObjectChangesModel {
    ObjectSpace getParameterSpace();
    R getResult(P parameter) throws ResultUnavailableException;
}
