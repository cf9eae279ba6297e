// Stand-in for the host (the modelling tool): API view of an information flow.
package com.change_vision.jude.api.inf.model;

public interface IInformationFlow extends INamedElement {
}
