// Stand-in for the host (the modelling tool): API view of an attribute (property).
package com.change_vision.jude.api.inf.model;

public interface IAttribute extends INamedElement {
    IClass getType();

    IAssociation getAssociation();

    boolean isComposite();

    IConnector[] getConnectors();
}
