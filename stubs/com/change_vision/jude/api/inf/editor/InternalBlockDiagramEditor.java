// Stand-in for the host (the modelling tool): internal block diagram editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IInterfaceBlock;
import com.change_vision.jude.api.inf.model.IInternalBlockDiagram;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

import java.awt.geom.Point2D;

public interface InternalBlockDiagramEditor extends DiagramEditor {
    IInternalBlockDiagram createInternalBlockDiagram(IBlock owner, String name) throws InvalidEditingException;

    IInternalBlockDiagram createInternalBlockDiagram(IInterfaceBlock owner, String name) throws InvalidEditingException;

    INodePresentation createNodePresentation(IElement model, Point2D location) throws InvalidEditingException;
}
