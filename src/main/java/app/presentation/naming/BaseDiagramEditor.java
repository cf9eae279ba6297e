/*
 * Shared machinery for the API's diagram editors, all working on one current diagram that
 * setDiagram or createDiagram fills. Node creation checks its arguments, then placeNode validates
 * the parent, requires a writable diagram in an editing domain, and asks the subclass hook
 * createElementPresentation to build the presentation. Link creation checks that the relation's
 * ends match the two node presentations, picks a presentation class by relation kind, and lets a
 * CreateRelationCommand attach it. Deletion removes a presentation, its nested children and any
 * link touching them. Diagram creation runs a host command and makes the result current.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.DiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IConnector;
import com.change_vision.jude.api.inf.model.IDependency;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IRealization;
import com.change_vision.jude.api.inf.model.IUsage;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.astah.dd.di.Diagram;
import net.astah.jmodel.AssociationPresentation;
import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.ConnectorPresentation;
import net.astah.jmodel.DependencyPresentation;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.N;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.RealizationPresentation;
import net.astah.jmodel.UsagePresentation;
import net.astah.jomt.jcontrol.CreateDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateRelationCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.InterfaceRealization;

/**
 * Common part of the diagram editors: the current diagram, node placement, links, deletion, diagram creation.
 */
public abstract class BaseDiagramEditor implements DiagramEditor {

    /**
     * Target of node and link creation. It is null until setDiagram or createDiagram is called,
     * and both creation paths refuse to run while it is null.
     */
    protected IDiagram currentDiagram;

    public IDiagram getDiagram() {
        return currentDiagram;
    }

    public void setDiagram(IDiagram diagram) {
        this.currentDiagram = diagram;
    }

    @Override
    public INodePresentation createNodePresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        // Rejects a null model, a null location or a missing current diagram up front. The parent
        // may be null for a top-level node.
        EditingDomainUtil.require(model != null && location != null && currentDiagram != null,
                "parameterError", "Parameter should be set correctly.");
        return placeNode(model, parent, location);
    }

    // checks the parent, then puts a new presentation of the model on the current diagram, above the others
    protected INodePresentation placeNode(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        // The parent is validated before any presentation is built, so an invalid parent leaves
        // the diagram unchanged.
        validateNodeParent(model, parent);
        // Throws when the current diagram is read-only or its host diagram has no editing domain.
        Diagram diagram = getEditableDiagram();
        JomtPresentation presentation = createElementPresentation(model, parent, location);
        presentation.ag(N.i(diagram) - 1);
        // The new host presentation is converted back to its API view for the caller.
        return (INodePresentation) ElementConverter.getInstance().convertPresentation(presentation);
    }

    @Override
    public IPresentation createLinkPresentation(IElement model, INodePresentation source, INodePresentation target)
            throws InvalidEditingException {
        EditingDomainUtil.require(model != null && source != null && target != null && currentDiagram != null,
                "parameterError", "Parameter should be set correctly.");
        // The ends are checked before the diagram is fetched or anything is created.
        validateRelationship(model, source, target);
        // The result is unused. The call only makes sure the current diagram is writable and in an
        // editing domain before the presentation is created.
        getEditableDiagram();
        BinaryRelationPresentation presentation = createRelationPresentation(model);
        // The base command is generic, and subclasses can override createRelationCommand to return
        // one for a particular relation kind.
        CreateRelationCommand command = createRelationCommand(model);
        // The casts require the model to be an ElementAdapter and both ends to be
        // PresentationWrapper instances. Any other implementation fails with ClassCastException.
        command.setPresentation(presentation, ((ElementAdapter) model).getUmlElement(),
                ((PresentationWrapper) source).getPresentation(), ((PresentationWrapper) target).getPresentation());
        command.execute();
        return (IPresentation) ElementConverter.getInstance().convertPresentation(presentation);
    }

    protected void validateRelationship(IElement model, INodePresentation source, INodePresentation target)
            throws InvalidEditingException {
        IElement sourceModel = getSourceElement(model);
        IElement targetModel = getTargetElement(model);
        // The link may be drawn either way round: the presentations may hold the relation's source
        // and target in order or swapped. Both must be on the current diagram, and both ends must
        // resolve. Models are compared with ==, so a match needs the converter to return the very
        // object each presentation reports as its model.
        if (!currentDiagram.equals(source.getDiagram()) || !currentDiagram.equals(target.getDiagram())
                || sourceModel == null || targetModel == null
                || !((sourceModel == source.getModel() && targetModel == target.getModel())
                        || (sourceModel == target.getModel() && targetModel == source.getModel()))) {
            throw new InvalidEditingException("invalidRelationKey", "Target/Source of relationship is invalid.");
        }
    }

    protected BinaryRelationPresentation createRelationPresentation(IElement model) {
        // The first matching interface decides, so more specific kinds are tested before
        // IDependency. Any model that matches none of them gets a plain
        // BinaryRelationPresentation.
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
        // A relation that is not an ElementAdapter, or whose UML element is of a kind not listed
        // below, leaves the end null.
        EObject element = relation instanceof ElementAdapter ? ((ElementAdapter) relation).getUmlElement() : null;
        EObject end = null;
        // InterfaceRealization is a Dependency in UML, so it is tested first, so that its
        // implementing classifier and contract are used instead of its clients and suppliers.
        if (element instanceof Connector) {
            end = ConnectorConverter.getRole((Connector) element, index);
        } else if (element instanceof InterfaceRealization) {
            InterfaceRealization realization = (InterfaceRealization) element;
            end = index == 0 ? realization.getImplementingClassifier() : realization.getContract();
        } else if (element instanceof Dependency) {
            Dependency dependency = (Dependency) element;
            // Only the first client or supplier counts, and an empty list gives null.
            end = first(index == 0 ? dependency.getClients() : dependency.getSuppliers());
        } else if (element instanceof InformationFlow) {
            InformationFlow flow = (InformationFlow) element;
            end = first(index == 0 ? flow.getInformationSources() : flow.getInformationTargets());
        } else if (element instanceof Association) {
            // For an association, the end is the type of that member end. For example, with member
            // ends typed A and B, the source is A and the target is B. An association with fewer
            // ends than the index throws IndexOutOfBoundsException.
            end = ((Association) element).getMemberEnds().get(index).getType();
        }
        return (IElement) ElementConverter.getInstance().toApiElement(end);
    }

    private static EObject first(List<? extends EObject> elements) {
        return elements.isEmpty() ? null : elements.get(0);
    }

    @Override
    public void deletePresentation(IPresentation presentation) throws InvalidEditingException {
        // Anything that is not a PresentationWrapper, null included, is rejected before anything
        // is removed.
        EditingDomainUtil.require(presentation instanceof PresentationWrapper,
                "parameterError", "Parameter should be set correctly.");
        Presentation host = ((PresentationWrapper) presentation).getPresentation();
        // Uses the presentation's own diagram, not the current one. That diagram must be writable
        // and in an editing domain.
        Diagram diagram = toEditableDiagram(presentation.getDiagram());
        // A set, so that a link reached more than once, or a node already collected as a child, is
        // removed only once.
        Set<Presentation> removed = new HashSet<>();
        // Collects the presentation and, recursively, every nested child.
        collect(host, removed);
        // links attached to a removed node go with it
        for (Presentation p : diagram.ni()) {
            if (p instanceof BinaryRelationPresentation
                    && (removed.contains(((BinaryRelationPresentation) p).getSource())
                            || removed.contains(((BinaryRelationPresentation) p).getTarget()))) {
                removed.add(p);
            }
        }
        diagram.ni().removeAll(removed);
        // Every collected presentation is removed from ni(), but only the host is detached from
        // its parent.
        host.setParent(null);
    }

    private static void collect(Presentation presentation, Set<Presentation> result) {
        // Depth-first. A cycle in getChildren would recurse until the stack overflows.
        result.add(presentation);
        for (Presentation child : presentation.getChildren()) {
            collect(child, result);
        }
    }

    protected void validateElementType(INamedElement element) throws InvalidEditingException {
        // Checked before a diagram is created under the element: a null or read-only owner is
        // rejected.
        EditingDomainUtil.checkNotNull(element, "parameterError", "Parameter should be set correctly.");
        if (element.isReadOnly()) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
    }

    protected void validateNodeParent(IElement model, INodePresentation parent) throws InvalidEditingException {
        EditingDomainUtil.checkNotNull(model, "parameterError", "Parameter should be set correctly.");
        // A null parent is allowed. A given parent must lie on the current diagram, which must be
        // set.
        if (parent != null && (currentDiagram == null || !currentDiagram.equals(parent.getDiagram()))) {
            throw new InvalidEditingException("invalidParent", "Parent is invalid.");
        }
    }

    protected JomtPresentation createElementPresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        // Default for editors that place no nodes: every request fails, and subclasses override it
        // for the models they support.
        throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
    }

    // the host diagram of the current diagram, once it is set, writable and in an editing domain
    protected Diagram getEditableDiagram() throws InvalidEditingException {
        return toEditableDiagram(currentDiagram);
    }

    private static Diagram toEditableDiagram(IDiagram diagram) throws InvalidEditingException {
        EditingDomainUtil.checkNotNull(diagram, "parameterError", "Parameter should be set correctly.");
        if (diagram.isReadOnly()) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
        // The cast requires the API diagram to be a DiagramBase that wraps a host Diagram.
        Diagram host = (Diagram) ((DiagramBase) diagram).getUmlElement();
        // Edits need an editing domain for the host diagram. The domain found by
        // AdapterFactoryEditingDomain is checked before the diagram is returned.
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(host));
        return host;
    }

    protected IDiagram createDiagram(CreateDiagramFromPrjCommand command, INamedElement owner, String name)
            throws InvalidEditingException {
        // An empty name is rejected as well as a null one.
        EditingDomainUtil.require(owner != null && name != null && !name.isEmpty(),
                "parameterError", "Parameter should be set correctly.");
        validateElementType(owner);
        Diagram diagram;
        try {
            command.eJ(false);
            // The cast requires the owner to be an ElementAdapter. Its UML element and the current
            // project model are handed to the command before bP() yields the diagram.
            command.bs(((ElementAdapter) owner).getUmlElement());
            command.o(ApplicationHolder.INSTANCE.getProjectContext().model);
            diagram = command.bP();
            diagram.setName(name);
        } catch (net.astah.golf.model.TransactionException e) {
            throw new InvalidEditingException("badTransaction", "Transaction should be set.");
        } catch (Exception e) {
            throw new InvalidEditingException("hasException", e.getMessage());
        }
        IDiagram result = (IDiagram) ElementConverter.getInstance().toApiElement(diagram);
        // The new diagram becomes the current one, so later create calls on this editor target it.
        setDiagram(result);
        return result;
    }
}
