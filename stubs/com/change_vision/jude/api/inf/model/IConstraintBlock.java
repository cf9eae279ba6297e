// Stand-in for the host (the modelling tool): API view of a SysML constraint block.
package com.change_vision.jude.api.inf.model;

public interface IConstraintBlock extends IBlock {
    IConstraintParameter[] getConstraintParameters();
}
