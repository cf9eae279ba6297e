// Stand-in for the host (the modelling tool): common part of the diagram editors.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;

/**
 * Unlike the real API, declares no setDiagram to choose the target diagram.
 */
public interface DiagramEditor {
    INodePresentation createNodePresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException;

    IPresentation createLinkPresentation(IElement model, INodePresentation source, INodePresentation target)
            throws InvalidEditingException;

    void deletePresentation(IPresentation presentation) throws InvalidEditingException;
}
