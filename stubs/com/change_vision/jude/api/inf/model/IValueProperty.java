// Stand-in for the host (the modelling tool): API view of a SysML value property (an attribute reached by a path).
package com.change_vision.jude.api.inf.model;

public interface IValueProperty extends IAttribute {
    String getValuePropertyHierarchicalName();

    IAttribute[] getAttributeHierarchicalPath();

    String getInitialValue();
}
