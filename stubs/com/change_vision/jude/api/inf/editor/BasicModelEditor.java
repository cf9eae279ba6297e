// Stand-in for the host (the modelling tool): UML model editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IPackage;

/**
 * Unlike the real API, lacks createClass and other creators.
 */
public interface BasicModelEditor {
    IPackage createPackage(IPackage parent, String name) throws InvalidEditingException;

    IAssociation createAssociation(IClass source, IClass target, String name, String sourceName, String targetName)
            throws InvalidEditingException;
}
