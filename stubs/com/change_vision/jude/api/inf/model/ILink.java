// Stand-in for the host (the modelling tool): API view of an instance specification link.
package com.change_vision.jude.api.inf.model;

public interface ILink extends INamedElement {
}
