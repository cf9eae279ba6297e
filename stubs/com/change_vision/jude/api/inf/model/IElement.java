// Stand-in for the host (the modelling tool): API view of any model element.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.presentation.IPresentation;

public interface IElement {
    IElement getOwner();

    IPresentation[] getPresentations() throws InvalidUsingException;

    boolean isReadOnly();

    boolean addStereotype(String stereotype) throws InvalidEditingException;
}
