// Stand-in for the host (the modelling tool): API view of an association.
package com.change_vision.jude.api.inf.model;

public interface IAssociation extends INamedElement {
    IAttribute[] getMemberEnds();
}
