package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConnector;
import com.change_vision.jude.api.inf.model.IConstraintProperty;
import com.change_vision.jude.api.inf.model.IDependency;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IPort;
import com.change_vision.jude.api.inf.model.IRealization;
import com.change_vision.jude.api.inf.model.IUsage;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;
import java.util.List;

import net.astah.dd.di.Diagram;
import net.astah.jmodel.AssociationPresentation;
import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.ConnectorPresentation;
import net.astah.jmodel.DependencyPresentation;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.N;
import net.astah.jmodel.PartPresentation;
import net.astah.jmodel.PortPresentation;
import net.astah.jmodel.RealizationPresentation;
import net.astah.jmodel.UsagePresentation;
import net.astah.jomt.jcontrol.CreateRelationCommand;
import net.astah.sysml15.sysml.notation.ConstraintPropertyPresentation;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.InterfaceRealization;

/**
 * Diagram editor that places attributes, ports and classes (parts, frames) and draws relations between them.
 */
public abstract class BaseNodeEditor extends BaseDiagramEditor {

    protected boolean isReadOnly() {
        return currentDiagram != null && currentDiagram.isReadOnly();
    }

    protected boolean isReadOnly(IElement element) {
        return element.isReadOnly();
    }

    protected boolean isSupportedDiagram(IDiagram diagram) {
        return true;
    }

    protected boolean isSupportedElement(IElement model) {
        return model instanceof IClass || model instanceof IAttribute;
    }

    protected boolean isParentOrPartType(String parentType) {
        return "Part".equals(parentType) || "Block".equals(parentType)
                || "ParentBlock".equals(parentType) || "ParentConstraintBlock".equals(parentType);
    }

    @Override
    public INodePresentation createNodePresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        if (currentDiagram == null || !isSupportedDiagram(currentDiagram) || !isSupportedElement(model)) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
        return super.createNodePresentation(model, parent, location);
    }

    @Override
    protected void validateNodeParent(IElement model, INodePresentation parent) throws InvalidEditingException {
        if (model instanceof IAttribute && (parent == null || currentDiagram == null
                || !currentDiagram.equals(parent.getDiagram()) || !isParentOrPartType(parent.getType()))) {
            throw new InvalidEditingException("invalidParent", "Parent is invalid.");
        }
        super.validateNodeParent(model, parent);
    }

    @Override
    protected JomtPresentation createElementPresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        if (model instanceof IPort) {
            INodePresentation port = createPortPresentation(parent, (IPort) model, location);
            return (JomtPresentation) ((PresentationWrapper) port).getPresentation();
        }
        JomtPresentation presentation;
        if (model instanceof IConstraintProperty) {
            presentation = new ConstraintPropertyPresentation();
        } else if (model instanceof IAttribute) {
            presentation = createPartPresentation();
        } else if (model instanceof IClass) {
            presentation = SysMLNotationFactory.lKy.cgl();
        } else {
            return super.createElementPresentation(model, parent, location);
        }
        return place(presentation, model, parent, location);
    }

    protected PartPresentation createPartPresentation() {
        return new PartPresentation();
    }

    protected INodePresentation createPortPresentation(INodePresentation parent, IPort port, Point2D location)
            throws InvalidEditingException {
        EditingDomainUtil.require(parent != null && port != null && location != null && currentDiagram != null,
                "parameterError", "Parameter should be set correctly.");
        validateNodeParent(port, parent);
        Diagram diagram = getEditableDiagram();
        JomtPresentation presentation = place(new PortPresentation(), port, parent, location);
        presentation.ag(N.i(diagram) - 1);
        return (INodePresentation) ElementConverter.getInstance().convertPresentation(presentation);
    }

    // puts a new presentation of the model on the current diagram, under the parent
    private JomtPresentation place(JomtPresentation presentation, IElement model, INodePresentation parent,
            Point2D location) throws InvalidEditingException {
        Diagram diagram = getEditableDiagram();
        presentation.setModelElement(((ElementAdapter) model).getUmlElement());
        presentation.p(new net.astah.golf.geom2D.e(location.getX(), location.getY()));
        if (parent != null) {
            presentation.setParent(((PresentationWrapper) parent).getPresentation());
        }
        presentation.setDiagram(diagram);
        diagram.ni().add(presentation);
        return presentation;
    }

    @Override
    public IPresentation createLinkPresentation(IElement model, INodePresentation source, INodePresentation target)
            throws InvalidEditingException {
        EditingDomainUtil.require(model != null && source != null && target != null && currentDiagram != null,
                "parameterError", "Parameter should be set correctly.");
        validateRelationship(model, source, target);
        getEditableDiagram();
        BinaryRelationPresentation presentation = createRelationPresentation(model);
        CreateRelationCommand command = createRelationCommand(model);
        command.setPresentation(presentation, ((ElementAdapter) model).getUmlElement(),
                ((PresentationWrapper) source).getPresentation(), ((PresentationWrapper) target).getPresentation());
        command.execute();
        return (IPresentation) ElementConverter.getInstance().convertPresentation(presentation);
    }

    protected void validateRelationship(IElement model, INodePresentation source, INodePresentation target)
            throws InvalidEditingException {
        IElement sourceModel = getSourceElement(model);
        IElement targetModel = getTargetElement(model);
        if (!currentDiagram.equals(source.getDiagram()) || !currentDiagram.equals(target.getDiagram())
                || sourceModel == null || targetModel == null
                || !((sourceModel == source.getModel() && targetModel == target.getModel())
                        || (sourceModel == target.getModel() && targetModel == source.getModel()))) {
            throw new InvalidEditingException("invalidRelationKey", "Target/Source of relationship is invalid.");
        }
    }

    protected BinaryRelationPresentation createRelationPresentation(IElement model) {
        if (model instanceof IConnector) {
            return new ConnectorPresentation();
        } else if (model instanceof IUsage) {
            return new UsagePresentation();
        } else if (model instanceof IRealization) {
            return new RealizationPresentation();
        } else if (model instanceof IDependency) {
            return new DependencyPresentation();
        } else if (model instanceof IAssociation) {
            return new AssociationPresentation();
        }
        return new BinaryRelationPresentation();
    }

    protected CreateRelationCommand createRelationCommand(IElement model) {
        return new CreateRelationCommand();
    }

    protected IElement getSourceElement(IElement relation) {
        return relationEnd(relation, 0);
    }

    protected IElement getTargetElement(IElement relation) {
        return relationEnd(relation, 1);
    }

    // end 0 (source, client) or end 1 (target, supplier) of a relation, converted
    private static IElement relationEnd(IElement relation, int index) {
        EObject element = relation instanceof ElementAdapter ? ((ElementAdapter) relation).getUmlElement() : null;
        EObject end = null;
        if (element instanceof Connector) {
            List<ConnectorEnd> ends = ((Connector) element).getEnds();
            end = ends.size() > index ? ends.get(index).getRole() : null;
        } else if (element instanceof InterfaceRealization) {
            InterfaceRealization realization = (InterfaceRealization) element;
            end = index == 0 ? realization.getImplementingClassifier() : realization.getContract();
        } else if (element instanceof Dependency) {
            Dependency dependency = (Dependency) element;
            end = first(index == 0 ? dependency.getClients() : dependency.getSuppliers());
        } else if (element instanceof InformationFlow) {
            InformationFlow flow = (InformationFlow) element;
            end = first(index == 0 ? flow.getInformationSources() : flow.getInformationTargets());
        }
        return (IElement) ElementConverter.getInstance().toApiElement(end);
    }

    private static EObject first(List<? extends EObject> elements) {
        return elements.isEmpty() ? null : elements.get(0);
    }
}
