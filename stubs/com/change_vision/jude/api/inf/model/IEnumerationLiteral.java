// Stand-in for the host (the modelling tool): API view of an enumeration literal.
package com.change_vision.jude.api.inf.model;

public interface IEnumerationLiteral extends INamedElement {
}
