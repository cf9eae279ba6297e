// Stand-in for the host (the modelling tool): API view of a property of a SysML value type.
package com.change_vision.jude.api.inf.model;

public interface IValueTypeProperty extends IAttribute {
}
