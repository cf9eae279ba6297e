// Stand-in for the host (the modelling tool): API view of a SysML block.
package com.change_vision.jude.api.inf.model;

public interface IBlock extends IClass {
    IAttribute[] getParts();

    IAttribute[] getReferences();

    IFlowProperty[] getFlowProperties();

    IValueProperty[] getValueProperties();

    IValueAttribute[] getValueAttributes();

    IPort[] getFullPorts();

    IPort[] getProxyPorts();

    IConstraintProperty[] getConstraintProperties();
}
