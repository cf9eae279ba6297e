// Stand-in for the host (the modelling tool): API view of an enumeration.
package com.change_vision.jude.api.inf.model;

public interface IEnumeration extends IClass {
}
