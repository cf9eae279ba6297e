// Stand-in for the host (the modelling tool): API view of a presentation on a diagram.
package com.change_vision.jude.api.inf.presentation;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;

import java.util.HashMap;

public interface IPresentation {
    IElement getModel();

    IDiagram getDiagram();

    String getType();

    HashMap<String, String> getProperties();

    void setProperty(String key, String value) throws InvalidEditingException;
}
