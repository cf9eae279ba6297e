/*
 * Creates internal block diagrams for blocks and interface blocks, then places ports, attributes
 * and relationships on the current diagram, checking ownership before delegating to
 * BaseNodeEditor. Both createInternalBlockDiagram overloads share createDiagramFor, which builds
 * the diagram with a project command and stores it with setDiagram. The node methods then read
 * currentDiagram, so a diagram must be set first. Ports must match their owning block or part
 * type, each attribute may appear once per diagram under a suitably typed parent, and a
 * relationship must join the nodes of its own two ends. When a model carries an item flow,
 * findItemFlow switches both the relation presentation and the relation command to their item-flow
 * variants.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.InternalBlockDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConnector;
import com.change_vision.jude.api.inf.model.IDependency;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IInformationFlow;
import com.change_vision.jude.api.inf.model.IInterfaceBlock;
import com.change_vision.jude.api.inf.model.IInternalBlockDiagram;
import com.change_vision.jude.api.inf.model.IItemFlow;
import com.change_vision.jude.api.inf.model.IPort;
import com.change_vision.jude.api.inf.model.IRealization;
import com.change_vision.jude.api.inf.model.IUsage;
import com.change_vision.jude.api.inf.model.IValueAttribute;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;
import java.util.Arrays;

import net.astah.dd.di.Diagram;
import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.PartPresentation;
import net.astah.jomt.jcontrol.CreateDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateRelationCommand;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;
import net.astah.sysml15.sysml.ui.control.CreateItemFlowCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLInternalBlockDiagramFromPrjCommand;

import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Property;

public class InternalBlockDiagramEditorImpl extends BaseNodeEditor implements InternalBlockDiagramEditor {

    protected boolean isSupportedDiagram(IDiagram diagram) {
        return diagram instanceof IInternalBlockDiagram;
    }

    public IInternalBlockDiagram createInternalBlockDiagram(IBlock model, String name) throws InvalidEditingException {
        return createDiagramFor(model, name);
    }

    /**
     * Null and read-only models are refused before the project is touched; the name is used
     * exactly as given.
     */
    private IInternalBlockDiagram createDiagramFor(IClass model, String name) throws InvalidEditingException {
        if (model == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
        if (isReadOnly(model)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
        net.astah.golf.model.ProjectModel project = ApplicationHolder.INSTANCE.getProjectContext().model;
        // This check runs outside the try, so whatever it throws is not translated into
        // InvalidEditingException.
        EditingDomainUtil.checkEditingDomain(project.getDomain());
        Diagram diagram = null;
        // A TransactionException becomes badTransaction, and any other exception becomes
        // hasException with its message. The command calls are kept in the order written.
        try {
            CreateDiagramFromPrjCommand cmd = new CreateSysMLInternalBlockDiagramFromPrjCommand();
            // The API model must be a ClassAdapter so that its UML element can be read.
            cmd.bs(((ClassAdapter)model).getUmlElement());
            cmd.eJ(false);
            cmd.o(project);
            cmd.eJ(true);
            diagram = cmd.bP();
            diagram.setName(name);
        } catch (net.astah.golf.model.TransactionException e) {
            throw new InvalidEditingException("badTransaction", "Transaction should be set.");
        } catch (Exception e) {
            throw new InvalidEditingException("hasException", e.getMessage());
        }
        // The result is stored as the current diagram, which the node and relationship methods
        // below then work on.
        IInternalBlockDiagram result = (IInternalBlockDiagram) ElementConverter.getInstance().toApiElement(diagram);
        setDiagram(result);
        return result;
    }

    public IInternalBlockDiagram createInternalBlockDiagram(IInterfaceBlock model, String name)
            throws InvalidEditingException {
        return createDiagramFor(model, name);
    }

    /**
     * An attribute placed under a ParentBlock or Part node of the current diagram is accepted here
     * without the base check. A parent of type Block, or a Part node on another diagram, falls
     * through to super.validateNodeParent.
     */
    @Override
    protected void validateNodeParent(IElement model, INodePresentation parentPresentation)
            throws InvalidEditingException {
        if(model instanceof IAttribute){
            String[] types = new String[]{"ParentBlock", "Part"};
            if(parentPresentation != null && Arrays.asList(types).contains(parentPresentation.getType()) && 
                    currentDiagram != null && currentDiagram.equals(parentPresentation.getDiagram())) {
                return;
            }
        }
        
        super.validateNodeParent(model, parentPresentation);
    }

    @Override
    public INodePresentation createNodePresentation(IElement model, INodePresentation parent, Point2D p)
            throws InvalidEditingException {
        
            // Ports are tested before other attributes, since every model reaching this inner test
            // is already an IAttribute. Models that are not attributes go straight to the base
            // editor.
            if (model instanceof IAttribute) {
                if (model instanceof IPort) {
                    return createPortNode(model, parent, p);
                } else if (model instanceof IAttribute) {
                    return createAttributeNode((IAttribute)model, parent, p);
                } else {
                    IElement parentModel = parent.getModel();
                    if (parentModel instanceof IClass && !Arrays.asList(((IClass)parentModel).getAttributes()).contains(model)) {
                        throw new InvalidEditingException("invalidOwner", "Owner is invalid.");
                    }
                }
        }
        
        return super.createNodePresentation(model, parent, p);
    }

    private INodePresentation createPortNode(IElement model, INodePresentation parent, Point2D p)
            throws InvalidEditingException {
        IPort port = (IPort)model;
        try {
            // A port may have only one node per parent, so an existing presentation whose parent
            // is this same object is refused. Each presentation is cast to a node without a check.
            for (IPresentation pre : port.getPresentations()) {
                if (((INodePresentation)pre).getParent() == parent) {
                    throw new InvalidEditingException("parameterError",
                            "Parameter should be set correctly.");
                }
            }
        } catch (InvalidUsingException e) {
            throw new InvalidEditingException("parameterError",
                    "Parameter should be set correctly.");
        }
        
        // Under a part, the port must belong to the part's type; under a block node, it must
        // belong to that block itself, both compared by identity. For example, a port owned by
        // Engine fits a part typed Engine or the Engine node. Parents with other models get no
        // owner check.
        if(parent.getModel() instanceof IAttribute){
            IAttribute attr = (IAttribute)parent.getModel();
            if(port.getOwner() != attr.getType()){
                throw new InvalidEditingException("parameterError",
                        "Parameter should be set correctly.");
            }
        } else if(parent.getModel() instanceof IClass){
            if(port.getOwner() != parent.getModel()){
                throw new InvalidEditingException("parameterError",
                        "Parameter should be set correctly.");
            }
        }
        return createPortPresentation(parent, port, p);
    }

    /**
     * These are exact, case-sensitive matches on five type strings, and a null type gives false.
     */
    protected boolean isParentOrPartType(String parentType) {
        if ("Part".equals(parentType)
                || "Block".equals(parentType)
                || "InterfaceBlock".equals(parentType)
                || "ParentBlock".equals(parentType)
                || "ParentInterfaceBlock".equals(parentType)) {
            return true;
        }
        return false;
    }

    /**
     * With no parent given, attributes are placed under their owner's node, and only an IClass
     * whose UML element is an Interface is created freely. The BlockElement cast is needed for
     * that test.
     */
    public INodePresentation createNodePresentation(IElement model, Point2D p)
            throws InvalidEditingException {
        if (model instanceof IAttribute) {
            return createOwnedAttributeNode((IAttribute)model, p);
        } else if (model instanceof IClass && ((BlockElement)model).getUmlElement() instanceof Interface) {
            return createNodePresentation(model, null, p);
        } else {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
    }

    private INodePresentation createAttributeNode(IAttribute model, INodePresentation parent, Point2D p)
            throws InvalidEditingException {
        if (isReadOnly(model)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
        Property property = ((AttributeWrapper)model).getProperty();
        // Only value attributes, or attributes whose property passes either of the two property
        // checks, are accepted; anything else is reported as an invalid parent.
        if (model instanceof IValueAttribute
                || net.astah.jomt.sysml.model.a.ae(property)
                || net.astah.jomt.sysml.model.a.af(property)) {
            try {
                // Each attribute gets at most one node on the current diagram, compared with
                // equals across all node presentations. This check runs before the parent checks.
                for (IPresentation pre : currentDiagram.getPresentations()) {
                    if (!(pre instanceof INodePresentation)) {
                        continue;
                    }
                    if (model.equals(((INodePresentation)pre).getModel())) {
                        throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
                    }
                }
                if (parent == null) {
                    throw new InvalidEditingException("invalidParent", "Parent is invalid.");
                }
                // With a property, the parent must be a part whose type is the same object as the
                // API form of the property's owner. For example, an attribute owned by Engine goes
                // only under a part typed Engine. With no property, the parent's kind is not
                // checked.
                if (property != null) {
                    if (!(parent.getModel() instanceof IAttribute)) {
                        throw new InvalidEditingException("invalidParent", "Parent is invalid.");
                    }
                    if (((IAttribute)parent.getModel()).getType() != ElementConverter.getInstance().toApiElement(property.getOwner())) {
                        throw new InvalidEditingException("invalidParent", "Parent is invalid.");
                    }
                } 
                return super.createNodePresentation(model, parent, p);
            } catch (InvalidUsingException e) {
                throw new InvalidEditingException("hasException", "An exception has occurred.");
            }
        } else {
            throw new InvalidEditingException("invalidParent", "Parent is invalid.");
        }
    }

    /**
     * Only classes and attributes count as supported here; relationships are checked separately in
     * validateRelationship.
     */
    protected boolean isSupportedElement(IElement model) {
        return model instanceof IClass || model instanceof IAttribute;
    }

    private INodePresentation createOwnedAttributeNode(IAttribute model, Point2D p)
            throws InvalidEditingException {
        if (isReadOnly(model)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
        // The attribute must belong to the diagram's own owner, compared with equals, which also
        // requires a current diagram with its owner set.
        if (!currentDiagram.getOwner().equals(model.getOwner())) {
            throw new InvalidEditingException("invalidParent", "Parent is invalid.");
        }
        // Value attributes skip the property checks; any other attribute must pass one of them.
        if (!(model instanceof IValueAttribute)) {
            Property property = ((AttributeWrapper)model).getProperty();
            if (!net.astah.jomt.sysml.model.a.ae(property)
                    && !net.astah.jomt.sysml.model.a.af(property)) {
                throw new InvalidEditingException("parameterError",
                        "Parameter should be set correctly.");
            }
        }
        try {
            // The same once-per-diagram rule as in createAttributeNode applies here.
            for (IPresentation pre : currentDiagram.getPresentations()) {
                if (!(pre instanceof INodePresentation)) {
                    continue;
                }
                if (model.equals(((INodePresentation)pre).getModel())) {
                    throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
                }
            }
            // the parent is the owner's node presentation on this diagram
            IPresentation[] ownerPresentations = currentDiagram.getOwner().getPresentations();
            INodePresentation parent = null;
            // The loop does not stop at the first match, so if the owner has several nodes on this
            // diagram, the last one in the array becomes the parent.
            for (IPresentation pre : ownerPresentations) {
                if(currentDiagram.equals(pre.getDiagram()) && pre instanceof INodePresentation){
                    parent = (INodePresentation)pre;
                }
            }
            if (parent == null) {
                throw new InvalidEditingException("invalidParent", "Parent is invalid.");
            }
            return super.createNodePresentation(model, parent, p);
        } catch (InvalidUsingException e) {
            throw new InvalidEditingException("hasException", "An exception has occurred.");
        }
    }

    @Override
    protected void validateRelationship(IElement model, INodePresentation source, INodePresentation target)
            throws InvalidEditingException {
        // Only connectors, item flows, realizations, usages and dependencies may be drawn here.
        // Anything else is a parameter error, raised before the ends are compared.
        if (!(model instanceof IConnector)
                && !(model instanceof IItemFlow)
                && !(model instanceof IRealization)
                && !(model instanceof IUsage)
                && !(model instanceof IDependency)) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
        IElement sourceModel = getSourceElement(model);
        IElement targetModel = getTargetElement(model);
        IElement sourceNode = source.getModel();
        IElement targetNode = target.getModel();
        // a realization attached to a port is matched against the port's type
        if (model instanceof IRealization) {
            if (source.getModel() instanceof IPort) {
                sourceNode = ((IPort)source.getModel()).getType();
            }
            if (target.getModel() instanceof IPort) {
                targetNode = ((IPort)target.getModel()).getType();
            }
        }
        
        // Ends are compared by identity in either direction, so a relation from A to B is accepted
        // between a source node B and a target node A. Any other pairing gives invalidRelationKey.
        if (!((sourceModel == sourceNode && targetModel == targetNode)
                || (targetModel == sourceNode && sourceModel == targetNode))) {
            throw new InvalidEditingException("invalidRelationKey",
                    "Target/Source of relationship is invalid.");
        }
    }
    
    /**
     * An item flow is returned as is; for a connector, the first IItemFlow among its information
     * flows is returned; anything else yields null.
     */
    private IItemFlow findItemFlow(IElement model) {
        if(model instanceof IItemFlow){
            return (IItemFlow)model;
        }else if(model instanceof IConnector){
            for(IInformationFlow flow:((IConnector)model).getInformationFlows()){
                if(flow instanceof IItemFlow){
                    return (IItemFlow)flow;
                }
            }
        }
        return null;
    }
    
    @Override
    protected BinaryRelationPresentation createRelationPresentation(IElement model) {
        // This uses the same test as createRelationCommand, so a model with an item flow gets the
        // item-flow presentation and the item-flow command together.
        if (findItemFlow(model) != null) {
            return SysMLNotationFactory.lKy.cgr();
        }
        return super.createRelationPresentation(model);
    }

    @Override
    protected CreateRelationCommand createRelationCommand(IElement model) {
        if (findItemFlow(model) != null) {
            return new CreateItemFlowCommand();
        }
        return super.createRelationCommand(model);
    }

    /**
     * This override supplies part presentations from the SysML notation factory.
     */
    protected PartPresentation createPartPresentation() {
        return SysMLNotationFactory.lKy.cgu();
    }

}
