/*
 * Edits SysML parametric diagrams. It creates a diagram owned by a block or constraint block,
 * places node presentations for attributes and constraint properties, creates value property
 * presentations from a name or from a chain of attributes, and checks binding connectors before
 * they are drawn. Creating a diagram stores it as the editor's diagram, and the node and
 * value-property methods all read that diagram, so one must be created or set first. Rejected
 * input is reported as InvalidEditingException with a key such as parameterError, readOnly or
 * invalidOwner. Attribute placement runs through createAttributeNodePresentation and then the
 * three-argument createNodePresentation, which calls validateNodeParent before building the
 * presentation.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.ParametricDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IBindingConnector;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConstraintBlock;
import com.change_vision.jude.api.inf.model.IConstraintParameter;
import com.change_vision.jude.api.inf.model.IConstraintProperty;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IParametricDiagram;
import com.change_vision.jude.api.inf.model.IValueAttribute;
import com.change_vision.jude.api.inf.model.IValueProperty;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.astah.dd.di.Diagram;
import net.astah.dd.di.DiagramElement;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.N;
import net.astah.jmodel.PartPresentation;
import net.astah.jmodel.UMLDiagram;
import net.astah.jomt.jcontrol.CreateDiagramFromPrjCommand;
import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;
import net.astah.sysml15.sysml.notation.BlockPresentation;
import net.astah.sysml15.sysml.notation.ConstraintPropertyPresentation;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;
import net.astah.sysml15.sysml.ui.control.CreateSysMLModelPresentationCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLParametricDiagramFromPrjCommand;
import net.astah.sysml15.sysml.ui.control.mode.d;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.VisibilityKind;

/**
 * This class implements the ParametricDiagramEditor interface based on Eclipse UML2 Model.
 */
public class SysMLParametricDiagramEditor extends BaseNodeEditor implements ParametricDiagramEditor {

    /**
     * Accepts only parametric diagrams; this editor treats every other diagram type as
     * unsupported.
     */
    @Override
    protected boolean isSupportedDiagram(IDiagram diagram) {
        return (diagram instanceof IParametricDiagram);
    }

    /**
     * Both public overloads share one implementation; the IBlock and IConstraintBlock parameter
     * types only restrict which owners callers can pass.
     */
    @Override
    public IParametricDiagram createParametricDiagram(IBlock ownerBlock, String name)
            throws InvalidEditingException {
        return createParametricDiagramFor(ownerBlock, name);
    }

    @Override
    public IParametricDiagram createParametricDiagram(IConstraintBlock ownerBlock, String name)
            throws InvalidEditingException {
        return createParametricDiagramFor(ownerBlock, name);
    }

    /**
     * Rejects a null or read-only owner and checks the project's editing domain before building
     * anything, so no diagram is created for a bad owner. The owner is cast to ClassAdapter to
     * reach its UML element, which is passed to the creation command.
     */
    private IParametricDiagram createParametricDiagramFor(IClass limitedToBlock, String name) throws InvalidEditingException {
        if (limitedToBlock == null) {
            throw new InvalidEditingException( "parameterError" , "Parameter should be set correctly." );
        }
        if (isReadOnly(limitedToBlock)) {
          throw new InvalidEditingException( "readOnly", "Target is read-only." );
        }
        
        net.astah.golf.model.ProjectModel prj = ApplicationHolder.INSTANCE.getProjectContext().model;
        EditingDomainUtil.checkEditingDomain(prj.getDomain());
        Diagram diagram = null;
        try {
            CreateDiagramFromPrjCommand createDiagramCommand = new CreateSysMLParametricDiagramFromPrjCommand();
            createDiagramCommand.bs(((ClassAdapter) limitedToBlock).getUmlElement());
            createDiagramCommand.eJ(false);
            createDiagramCommand.o(prj);
            createDiagramCommand.eJ(true);
            // The command creates the diagram, and the requested name is applied afterwards to the
            // created diagram.
            diagram = createDiagramCommand.bP();
            diagram.setName(name);
        } catch (net.astah.golf.model.TransactionException e) {
            throw new InvalidEditingException( "badTransaction", "Transaction should be set." );
        } catch ( Exception e ) {
            throw new InvalidEditingException( "hasException", e.getMessage() );
        }
        IParametricDiagram result = (IParametricDiagram) ElementConverter.getInstance().toApiElement(diagram);
        // Stores the new diagram as the editor's diagram, which createNodePresentation and the
        // value property methods read through getDiagram().
        setDiagram( result );
        return result;
    }

    @Override
    public INodePresentation createNodePresentation(IElement modelElement, INodePresentation parent, Point2D point2d)
            throws InvalidEditingException {
        // Requires a current diagram and a valid parent before the read-only and editing-domain
        // checks; validateNodeParent enforces the attribute and constraint property rules.
        EditingDomainUtil.checkNotNull(getDiagram(), "parameterError", "Parameter should be set correctly.");
        validateNodeParent(modelElement, parent);
        Diagram diagram = (Diagram) ((DiagramBase) getDiagram()).getUmlElement();
        if (isReadOnly()) {
          throw new InvalidEditingException( "readOnly", "Target is read-only." );
        }
        // The editing domain checked here is the one found for the diagram's UML element, not the
        // project's domain.
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(diagram));

        // The inherited createElementPresentation builds the presentation; constraint property
        // presentations then get the extra constraint block handling in
        // applyConstraintBlockStereotype.
        JomtPresentation presentationElement = createElementPresentation(modelElement, parent, point2d);
        if (presentationElement instanceof ConstraintPropertyPresentation) {
            applyConstraintBlockStereotype((ConstraintPropertyPresentation) presentationElement);
        }
        presentationElement.ag(N.i(diagram) - 1);

        return (INodePresentation) ElementConverter.getInstance().convertPresentation(presentationElement);
    }

    /**
     * Acts only when the property's type is a UML class carrying the ConstraintBlock stereotype;
     * properties typed by anything else, or untyped, are left unchanged.
     */
    private void applyConstraintBlockStereotype(ConstraintPropertyPresentation constraintPropertyPresentation) {
        Property p = (Property) constraintPropertyPresentation.getModelElement();
        Type t = p.getType();
        if (t instanceof org.eclipse.uml2.uml.Class) {
            if (StereotypeChecks.hasStereotype(t, ConstraintBlock.class)) {
                d.a(constraintPropertyPresentation,
                        (org.eclipse.uml2.uml.Class) t);
            }
        }
    }

    /**
     * Without a parent, only plain attributes can be placed. A constraint parameter is always
     * refused: with constraintParameterPresentationExists if it already appears on the current
     * diagram, and with parameterError otherwise. Every other element type ends in parameterError.
     */
    @Override
    public INodePresentation createNodePresentation(IElement modelElement, Point2D point2d)
            throws InvalidEditingException {
        // Tested before IAttribute so that constraint parameters never reach the attribute branch.
        if(modelElement instanceof IConstraintParameter) {
            try {
                for(IPresentation p : modelElement.getPresentations()) {
                    if(p.getDiagram() == currentDiagram) {
                        throw new InvalidEditingException("constraintParameterPresentationExists", "The constraint parameter presentation already exists.");
                    }
                }
            } catch (InvalidUsingException e) {
                throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );
            }
        } else if(modelElement instanceof IAttribute) {
            return createAttributeNodePresentation((IAttribute) modelElement, point2d);
        }
        
        throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );
    }

    /**
     * Places an attribute of the diagram's owner, using the owner's node on this diagram as
     * parent. The attribute must be owned by the diagram's owner, must pass the property type
     * check, and must not already be shown by any node on the diagram.
     */
    private INodePresentation createAttributeNodePresentation(IAttribute modelElement, Point2D point2d) throws InvalidEditingException {
        if (isReadOnly(modelElement)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }
        
        // Attributes of any other element are rejected with invalidParent.
        if (currentDiagram.getOwner().equals(modelElement.getOwner())) {
            Property property = ((AttributeWrapper) modelElement).getProperty();
            if(!ModelTypeChecker.INSTANCE.isValidProperty(property)) {
                throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );
            }
            try {
                for (IPresentation p : currentDiagram.getPresentations()) {
                    if (!(p instanceof INodePresentation)) {
                        continue;
                    }
                    // Refuses an attribute that a node on this diagram already shows, so this path
                    // never adds a second node for it.
                    if (modelElement.equals(((INodePresentation) p).getModel())) {
                        throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );
                    }
                }
                // Scans the owner's presentations and keeps the last node presentation found on
                // this diagram; if the owner has no node here, the attribute cannot be placed.
                INodePresentation parent = null;
                for(IPresentation p : currentDiagram.getOwner().getPresentations()) {
                    if(currentDiagram.equals(p.getDiagram()) && p instanceof INodePresentation) {
                        parent = (INodePresentation)p;
                    }
                }
                if(parent == null) {
                    throw new InvalidEditingException( "parentRequiredError", "Parent should be required for an identifying relationships." );
                }
                // Delegates to the three-argument overload, which also runs validateNodeParent
                // with the parent found above.
                return createNodePresentation(modelElement, parent, point2d);
            } catch (InvalidUsingException e) {
                throw new InvalidEditingException( "hasException", "An exception has occurred." );
            }
        } else {
            throw new InvalidEditingException( "invalidParent", "Parent is invalid." );
        }
    }
    
    /**
     * For attributes, the parent must be a node on the current diagram. Constraint parameters are
     * always refused here. Constraint properties need a parent of type ParentBlock or
     * ParentConstraintBlock whose model owns them. Value properties are refused on this path, and
     * the createValuePropertyPresentation methods are how this class places them. Other attributes
     * pass with no further check, and non-attributes use the base rules.
     */
    @Override
    protected void validateNodeParent(IElement modelElement, INodePresentation parent)
            throws InvalidEditingException {
        if(modelElement instanceof IAttribute) {
            if(parent == null || currentDiagram == null || !currentDiagram.equals(parent.getDiagram())) {
                throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );
            }
            if(modelElement instanceof IConstraintParameter) {
                for(INodePresentation p : parent.getChildren()) {
                    if(p.getModel() == modelElement) {
                        throw new InvalidEditingException("constraintParameterPresentationExists", "The constraint parameter presentation already exists.");
                    }
                }
                throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );
            } else if(modelElement instanceof IConstraintProperty) {
                // Reads as (neither parent type) OR (not among the parent's attributes). For
                // example, a constraint property on a ParentBlock node whose class does not list
                // it still fails with invalidOwner.
                if(!"ParentBlock".equals(parent.getType()) && !"ParentConstraintBlock".equals(parent.getType())
                        || !Arrays.asList(((IClass)parent.getModel()).getAttributes()).contains(modelElement)) {
                    throw new InvalidEditingException( "invalidOwner", "Owner is invalid." );
                }
            } else if(modelElement instanceof IValueProperty) {
                throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );                
            }
        } else {
            super.validateNodeParent(modelElement, parent);
        }
    }

    @Override
    protected PartPresentation createPartPresentation() {
        return SysMLNotationFactory.lKy.cgs();
    }

    /**
     * A binding connector needs two distinct, non-null nodes whose models are constraint
     * parameters, value properties or value attributes, and every connector end must have one of
     * those two properties as its role. Example: a connector between parameters x and y, drawn
     * from x to a value property z, fails because the end with role y matches neither x nor z.
     * Other relationships use the base rules.
     */
    @Override
    protected void validateRelationship(IElement modelElement, INodePresentation source, INodePresentation target)
            throws InvalidEditingException {
        if (modelElement instanceof IBindingConnector) {
            if (source == null || target == null || source == target) {
                throw new InvalidEditingException( "invalidRelationKey", "Target/Source of relationship is invalid." );
            }

            IElement sourceModel = source.getModel();
            IElement targetModel = target.getModel();
            if (!(sourceModel instanceof IConstraintParameter || sourceModel instanceof IValueProperty || sourceModel instanceof IValueAttribute)
                    || !(targetModel instanceof IConstraintParameter || targetModel instanceof IValueProperty || targetModel instanceof IValueAttribute)) {
                throw new InvalidEditingException( "invalidRelationKey", "Target/Source of relationship is invalid." );
            }
            
            Connector connector = ((BindingConnector) modelElement).getUmlConnector();
            List<Property> endProperties = new ArrayList<>();
            endProperties.add(((AttributeWrapper) sourceModel).getProperty());
            endProperties.add(((AttributeWrapper) targetModel).getProperty());
            // Roles are checked by membership only, so the ends may match source and target in
            // either order.
            for (Iterator<ConnectorEnd> iterator = connector.getEnds().iterator(); iterator.hasNext();) {
                ConnectorEnd connectorEnd = iterator.next();
                if(!endProperties.contains(connectorEnd.getRole())) {
                    throw new InvalidEditingException( "invalidRelationKey", "Target/Source of relationship is invalid." );
                }
            }
        } else {
            super.validateRelationship(modelElement, source, target);
        }
    }
    
    /**
     * Presentations of type ConstraintParameter are silently ignored rather than deleted; null and
     * every other presentation go to the base implementation.
     */
    @Override
    public void deletePresentation(IPresentation presentation) throws InvalidEditingException {
        if (presentation != null && presentation.getType().equals("ConstraintParameter")) {
            return;
        }
        super.deletePresentation(presentation);
    }

    /**
     * Creates a new value property called name on the block shown on the current diagram and
     * places its presentation at point. The owner is the model of the first block presentation on
     * the diagram; a constraint block owner is refused with invalidOwner.
     */
    public INodePresentation createValuePropertyPresentation(String name, Point2D point) throws InvalidEditingException {
        EditingDomainUtil.checkNotNull(name, "parameterError", "Parameter should be set correctly.");
        EditingDomainUtil.checkNotNull(getDiagram(), "parameterError", "Parameter should be set correctly.");

        UMLDiagram diagram = (UMLDiagram) ((DiagramBase) getDiagram()).getUmlElement();
        BlockPresentation blockPresentation = findBlockPresentation(diagram);
        Classifier classifier = (Classifier) blockPresentation.getModelElement();
        
        if (classifier instanceof org.eclipse.uml2.uml.Class && ConstraintBlockStereotypes.isStereotyped((org.eclipse.uml2.uml.Class) classifier)) {
            throw new InvalidEditingException( "invalidOwner", "Owner is invalid." );
        }

        net.astah.golf.model.ProjectModel prj = ApplicationHolder.INSTANCE.getProjectContext().model;
        EditingDomainUtil.checkEditingDomain(prj.getDomain());
        // The name check runs against a temporary property that is destroyed right after the check
        // and before any error is thrown, so only the real property created below stays in the
        // model.
        Property dummyProperty = UMLFactory.eINSTANCE.createProperty();
        dummyProperty.setName(name);
        
        boolean isUniqueName = NameUniquenessChecker.isUnique(prj.getDomain(), classifier, dummyProperty);
        dummyProperty.destroy();
        if (!isUniqueName) {
            throw new InvalidEditingException( "nameDoubleError", "An element with the same name already exists." );
        }
        
        try {
            Namespace namespace = null;
            if (classifier != null) {
                namespace = classifier.getNamespace();
            }
            
            // The new property is typed by a freshly created value type in the classifier's
            // namespace and uses composite aggregation; both it and its opposite end, if there is
            // one, are made public.
            Property property = ConstraintPropertyFactory.createConstraintProperty(createValueType(prj, namespace), classifier, AggregationKind.COMPOSITE_LITERAL, name);
            property.setVisibility(VisibilityKind.PUBLIC_LITERAL);
            Property opposite = property.getOpposite();
            if (opposite != null) {
                opposite.setVisibility(VisibilityKind.PUBLIC_LITERAL);
            }

            // The presentation command gets the property both as the referenced element and as a
            // one-element path; an empty result returns null instead of a presentation.
            List<List<Property>> properties = Collections.singletonList(Collections.singletonList(property));
            List<EObject> reference = Arrays.asList(new EObject[] { property });
            CreateSysMLModelPresentationCommand c = new CreateSysMLModelPresentationCommand();
            c.eV(false);
            c.k(blockPresentation);
            c.d(diagram);
            c.ae(reference);
            c.gy(properties);
            c.p(new net.astah.golf.geom2D.e(point.getX(), point.getY()));
            c.execute();
            List result = c.asc();
            if (result.isEmpty()) {
                return null;
            }
            INodePresentation presentation = (INodePresentation) ElementConverter.getInstance().convertPresentation((DiagramElement) result.get(0));
            ((ValueProperty) presentation.getModel()).setPresentation((net.astah.sysml15.sysml.notation.PartPresentation) result.get(0));
            return presentation;
        } catch ( Exception e ) {
            throw new InvalidEditingException( "hasException", "An exception has occurred." );
        } 
    }
    
    /**
     * Builds a new data type and applies to it the value type stereotype found for namespace,
     * through a command run in the project's editing domain; returns null when the command reports
     * failure.
     */
    private Type createValueType(net.astah.golf.model.ProjectModel prj, Namespace namespace) throws InvalidEditingException {
        DataType dataType = UMLFactory.eINSTANCE.createDataType();

        Stereotype stereotype = BindingChecks.getValueTypeStereotype(namespace);
        ApplyStereotypeCommand command = new ApplyStereotypeCommand(prj.getDomain(), namespace, dataType, stereotype);

        boolean isValid = CommandExecutor.execute(prj.getDomain(), command);

        return isValid ? dataType : null;
    }

    /**
     * Returns the first BlockPresentation in the diagram's element stream, or null when the
     * diagram shows none.
     */
    private BlockPresentation findBlockPresentation(Diagram diagram) {
        return diagram.ni().stream().filter(BlockPresentation.class::isInstance).map(BlockPresentation.class::cast)
                .findFirst().orElse(null);
    }

    /**
     * Places an existing nested value attribute reached through a chain of composite parts.
     * Example: for [engine, piston, diameter], the presentation references diameter and receives
     * the whole three-property path. The chain must form a valid path from the diagram's owner,
     * and no existing value property of that owner may already have the same path.
     */
    public INodePresentation createValuePropertyPresentation(IAttribute[] chainedAttributes, Point2D point) throws InvalidEditingException {
        if (!isValidAttributePath(chainedAttributes) || hasMatchingValueProperty(chainedAttributes)) {
            throw new InvalidEditingException( "parameterError", "Parameter should be set correctly." );
        }
        
        UMLDiagram diagram = (UMLDiagram) ((DiagramBase) getDiagram()).getUmlElement();
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(diagram));
        BlockPresentation blockPresentation = findBlockPresentation(diagram);
        
       try {
          List<List<Property>> properties = toPropertyPaths(chainedAttributes);
          List<Property> hierarchicalPath = properties.get(0);
          Property ownedAttribute = hierarchicalPath.get(hierarchicalPath.size() - 1);

          CreateSysMLModelPresentationCommand c = new CreateSysMLModelPresentationCommand();
          c.eV(false);
          c.d(diagram);
          c.k(blockPresentation);
          c.ae(Arrays.asList(new EObject[] { ownedAttribute }));
          c.gy(properties);
          c.p(new net.astah.golf.geom2D.e(point.getX(), point.getY()));
          c.execute();
          
          List result = c.asc();
          // An empty result returns null; any exception is reported as hasException.
          if (result.isEmpty()) {
              return null;
          }
          return (INodePresentation) ElementConverter.getInstance().convertPresentation((DiagramElement) result.get(0));
       } catch ( Exception e ) {
           throw new InvalidEditingException("hasException", "An exception has occurred.");
       } 
    }

    /**
     * Walks the chain starting from the diagram's owner. Each element must be non-null and owned
     * by the current parent, and the last element must be an IValueAttribute. Each element before
     * the last must lie on an association whose other member ends are all composite, and its type
     * becomes the next parent. A one-element chain therefore only needs an IValueAttribute owned
     * by the diagram's owner; an empty chain is invalid.
     */
    private boolean isValidAttributePath(IAttribute[] chainedAttributes) {
        if (chainedAttributes.length == 0) {
            return false;
        }
        
        IElement parentElement = getDiagram().getOwner();
        for (int i = 0; i < chainedAttributes.length; i++) {
            if (chainedAttributes[i] == null || chainedAttributes[i].getOwner() != parentElement) {
                return false;
            } else if (i == chainedAttributes.length - 1) {
                return (chainedAttributes[i] instanceof IValueAttribute);
            }
            IAssociation association = chainedAttributes[i].getAssociation();
            if (association == null) {
                return false;
            } else {
                for (IAttribute memberEnd : association.getMemberEnds()) {
                    if (memberEnd != chainedAttributes[i] && !memberEnd.isComposite()) {
                        return false;
                    }
                }
            }
            // Ownership is compared by identity, so the next attribute must be owned by exactly
            // this type object.
            parentElement = chainedAttributes[i].getType(); 
        }
        return true;
    }

    /**
     * Reports whether any value property of the diagram's owner, which is cast to IBlock, already
     * has exactly this attribute path.
     */
    private boolean hasMatchingValueProperty(IAttribute[] chainedAttributes) {
        IValueProperty[] children = ((IBlock) getDiagram().getOwner()).getValueProperties();
        for (IValueProperty child : children) {
            if (isSameAttributePath(child.getAttributeHierarchicalPath(), chainedAttributes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paths match only if they have equal length and the same attribute object at each position,
     * compared by identity rather than equals.
     */
    private boolean isSameAttributePath(IAttribute[] sourceAttributePath, IAttribute[] targetAttributePath) {
        if (sourceAttributePath.length != targetAttributePath.length) {
            return false;
        }
        for (int i = 0; i < sourceAttributePath.length; i++) {
            if (sourceAttributePath[i] != targetAttributePath[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts the chain to UML properties in order and wraps them as the single path the
     * presentation command expects.
     */
    private List<List<Property>> toPropertyPaths(IAttribute[] chainedAttributes) {
        List<Property> path = new ArrayList<>();
        for (IAttribute attribute : chainedAttributes) {
            path.add(((AttributeWrapper) attribute).getProperty());
        }
        return Collections.singletonList(path);
    }
    
}
