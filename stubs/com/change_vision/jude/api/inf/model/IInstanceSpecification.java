// Stand-in for the host (the modelling tool): API view of an instance specification.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IInstanceSpecification extends INamedElement {
    void setClassifier(IClass type) throws InvalidEditingException;
}
