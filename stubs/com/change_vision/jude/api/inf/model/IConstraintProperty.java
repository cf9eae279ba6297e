// Stand-in for the host (the modelling tool): API view of a SysML constraint property.
package com.change_vision.jude.api.inf.model;

public interface IConstraintProperty extends IAttribute {
}
