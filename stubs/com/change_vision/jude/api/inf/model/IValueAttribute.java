// Stand-in for the host (the modelling tool): API view of a SysML value attribute.
package com.change_vision.jude.api.inf.model;

public interface IValueAttribute extends IAttribute {
}
