// Stand-in for the host (the modelling tool): API view of a SysML binding connector.
package com.change_vision.jude.api.inf.model;

public interface IBindingConnector extends IConnector {
    IConstraintParameter[] getConstraintParameters();
}
