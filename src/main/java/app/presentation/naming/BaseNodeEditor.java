/*
 * A node editor layer for diagrams that show classes and attributes. createNodePresentation first
 * requires a current diagram of a kind the subclass accepts and a class or attribute model, then
 * passes to the common checks. Attribute models must sit under a parent of a part or block type.
 * The presentation built here gets the model element, location and parent and is added to the
 * current diagram. Subclasses decide which diagram kinds they accept and which part presentation
 * class to use.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConstraintProperty;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IPort;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

import java.awt.geom.Point2D;

import net.astah.dd.di.Diagram;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.PartPresentation;
import net.astah.jmodel.PortPresentation;
import net.astah.sysml15.sysml.notation.ConstraintPropertyPresentation;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;

/**
 * Diagram editor that places attributes, ports and classes (parts, frames).
 */
public abstract class BaseNodeEditor extends BaseDiagramEditor {

    protected boolean isReadOnly() {
        return currentDiagram != null && currentDiagram.isReadOnly();
    }

    protected boolean isReadOnly(IElement element) {
        return element.isReadOnly();
    }

    protected abstract boolean isSupportedDiagram(IDiagram diagram);

    protected boolean isSupportedElement(IElement model) {
        return model instanceof IClass || model instanceof IAttribute;
    }

    /**
     * Compared against INodePresentation.getType() strings. Any other value, or null, is not
     * accepted.
     */
    protected boolean isParentOrPartType(String parentType) {
        return "Part".equals(parentType) || "Block".equals(parentType)
                || "ParentBlock".equals(parentType) || "ParentConstraintBlock".equals(parentType);
    }

    @Override
    public INodePresentation createNodePresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        // currentDiagram is tested first, so isSupportedDiagram never receives null.
        if (currentDiagram == null || !isSupportedDiagram(currentDiagram) || !isSupportedElement(model)) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
        return super.createNodePresentation(model, parent, location);
    }

    @Override
    protected void validateNodeParent(IElement model, INodePresentation parent) throws InvalidEditingException {
        // An attribute under a parent whose getType() is "Part" passes, while one with no parent
        // or another parent type is rejected. Class models may have no parent.
        if (model instanceof IAttribute && (parent == null || !isParentOrPartType(parent.getType()))) {
            throw new InvalidEditingException("invalidParent", "Parent is invalid.");
        }
        // the parent's diagram is checked by the common part
        super.validateNodeParent(model, parent);
    }

    @Override
    protected JomtPresentation createElementPresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        JomtPresentation presentation;
        // Ports and constraint properties are tested before the general IAttribute case, so they
        // get their own presentation classes instead of a part.
        if (model instanceof IPort) {
            presentation = new PortPresentation();
        } else if (model instanceof IConstraintProperty) {
            presentation = new ConstraintPropertyPresentation();
        } else if (model instanceof IAttribute) {
            presentation = createPartPresentation();
        } else if (model instanceof IClass) {
            presentation = SysMLNotationFactory.lKy.cgl();
        } else {
            // Any other model falls to the base, which rejects it.
            return super.createElementPresentation(model, parent, location);
        }
        // on the current diagram, under the parent
        Diagram diagram = getEditableDiagram();
        // The cast requires the model to be an ElementAdapter.
        presentation.setModelElement(((ElementAdapter) model).getUmlElement());
        presentation.p(new net.astah.golf.geom2D.e(location.getX(), location.getY()));
        if (parent != null) {
            // With no parent, the node stays at top level.
            presentation.setParent(((PresentationWrapper) parent).getPresentation());
        }
        presentation.setDiagram(diagram);
        // Adding to the diagram here is what puts the node on it. placeNode then converts this
        // same object for the caller.
        diagram.ni().add(presentation);
        return presentation;
    }

    protected abstract PartPresentation createPartPresentation();

    protected INodePresentation createPortPresentation(INodePresentation parent, IPort port, Point2D location)
            throws InvalidEditingException {
        // Requires a parent, unlike createNodePresentation, and skips that method's diagram-kind
        // and element checks by going straight to placeNode.
        EditingDomainUtil.require(parent != null && port != null && location != null && currentDiagram != null,
                "parameterError", "Parameter should be set correctly.");
        return placeNode(port, parent, location);
    }
}
