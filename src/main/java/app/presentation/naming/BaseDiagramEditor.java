package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.DiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;
import java.util.HashSet;
import java.util.Set;

import net.astah.dd.di.Diagram;
import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.N;
import net.astah.jmodel.Presentation;
import net.astah.jomt.jcontrol.CreateDiagramFromPrjCommand;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * Common part of the diagram editors: the current diagram, node placement and deletion, diagram creation.
 */
public abstract class BaseDiagramEditor implements DiagramEditor {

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
        EditingDomainUtil.require(model != null && location != null && currentDiagram != null,
                "parameterError", "Parameter should be set correctly.");
        validateNodeParent(model, parent);
        Diagram diagram = getEditableDiagram();
        JomtPresentation presentation = createElementPresentation(model, parent, location);
        presentation.ag(N.i(diagram) - 1);
        return (INodePresentation) ElementConverter.getInstance().convertPresentation(presentation);
    }

    @Override
    public IPresentation createLinkPresentation(IElement model, INodePresentation source, INodePresentation target)
            throws InvalidEditingException {
        throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
    }

    @Override
    public void deletePresentation(IPresentation presentation) throws InvalidEditingException {
        EditingDomainUtil.require(presentation instanceof PresentationWrapper,
                "parameterError", "Parameter should be set correctly.");
        Presentation host = ((PresentationWrapper) presentation).getPresentation();
        Diagram diagram = host.getDiagram();
        EditingDomainUtil.checkNotNull(diagram, "parameterError", "Parameter should be set correctly.");
        if (presentation.getDiagram() != null && presentation.getDiagram().isReadOnly()) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(diagram));
        Set<Presentation> removed = new HashSet<>();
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
        host.setParent(null);
    }

    private static void collect(Presentation presentation, Set<Presentation> result) {
        result.add(presentation);
        for (Presentation child : presentation.getChildren()) {
            collect(child, result);
        }
    }

    protected void validateElementType(INamedElement element) throws InvalidEditingException {
        EditingDomainUtil.checkNotNull(element, "parameterError", "Parameter should be set correctly.");
        if (element.isReadOnly()) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
    }

    protected void validateNodeParent(IElement model, INodePresentation parent) throws InvalidEditingException {
        EditingDomainUtil.checkNotNull(model, "parameterError", "Parameter should be set correctly.");
        if (parent != null && (currentDiagram == null || !currentDiagram.equals(parent.getDiagram()))) {
            throw new InvalidEditingException("invalidParent", "Parent is invalid.");
        }
    }

    protected JomtPresentation createElementPresentation(IElement model, INodePresentation parent, Point2D location)
            throws InvalidEditingException {
        throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
    }

    /** The host diagram of the current diagram, once it is set, writable and in an editing domain. */
    protected Diagram getEditableDiagram() throws InvalidEditingException {
        EditingDomainUtil.checkNotNull(currentDiagram, "parameterError", "Parameter should be set correctly.");
        if (currentDiagram.isReadOnly()) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
        Diagram diagram = (Diagram) ((DiagramBase) currentDiagram).getUmlElement();
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(diagram));
        return diagram;
    }

    protected IDiagram createDiagram(CreateDiagramFromPrjCommand command, INamedElement owner, String name)
            throws InvalidEditingException {
        EditingDomainUtil.require(owner != null && name != null && !name.isEmpty(),
                "parameterError", "Parameter should be set correctly.");
        validateElementType(owner);
        Diagram diagram;
        try {
            command.eJ(false);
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
        setDiagram(result);
        return result;
    }
}
