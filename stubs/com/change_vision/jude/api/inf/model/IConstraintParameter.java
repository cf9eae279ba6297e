// Stand-in for the host (the modelling tool): API view of a SysML constraint parameter.
package com.change_vision.jude.api.inf.model;

public interface IConstraintParameter extends IAttribute {
}
