// Stand-in for the host (the modelling tool): API view of a class.
package com.change_vision.jude.api.inf.model;

public interface IClass extends INamedElement {
    IAttribute[] getAttributes();
}
