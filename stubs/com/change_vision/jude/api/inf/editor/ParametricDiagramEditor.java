// Stand-in for the host (the modelling tool): parametric diagram editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IConstraintBlock;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IParametricDiagram;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

import java.awt.geom.Point2D;

public interface ParametricDiagramEditor extends DiagramEditor {
    IParametricDiagram createParametricDiagram(IBlock owner, String name) throws InvalidEditingException;

    IParametricDiagram createParametricDiagram(IConstraintBlock owner, String name) throws InvalidEditingException;

    INodePresentation createNodePresentation(IElement model, Point2D location) throws InvalidEditingException;

    INodePresentation createValuePropertyPresentation(String name, Point2D location) throws InvalidEditingException;

    INodePresentation createValuePropertyPresentation(IAttribute[] chainedAttributes, Point2D location)
            throws InvalidEditingException;
}
