/*
 * Builds SysML model elements on an EMF/UML2 model behind the SysML editing API, turning each API
 * wrapper argument into its UML element through EditingDomainUtil and turning each result back
 * into an API element with ElementConverter. Most creation methods follow one order: check the
 * name, test a detached element for a name clash against its future owner, then add it and set its
 * features through EMF commands that CommandExecutor runs on the owner's editing domain.
 * Connectors, binding connectors and requirement relationships take a different path. They fill in
 * a connector or relation command and run it against the project model from ApplicationHolder. The
 * read-only checks, the type-kind checks and the port and association reachability checks are
 * private helpers that run before any model change. Several overloads, mostly those that take a
 * type name as a String, throw UnsupportedOperationException.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.SysmlModelEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IActivity;
import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IBindingConnector;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConnector;
import com.change_vision.jude.api.inf.model.IConstraintBlock;
import com.change_vision.jude.api.inf.model.IConstraintParameter;
import com.change_vision.jude.api.inf.model.IConstraintProperty;
import com.change_vision.jude.api.inf.model.IDependency;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IEnumerationValueType;
import com.change_vision.jude.api.inf.model.IFlowProperty;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;
import com.change_vision.jude.api.inf.model.IInteraction;
import com.change_vision.jude.api.inf.model.IInterfaceBlock;
import com.change_vision.jude.api.inf.model.IItemFlow;
import com.change_vision.jude.api.inf.model.ILink;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IPackage;
import com.change_vision.jude.api.inf.model.IPort;
import com.change_vision.jude.api.inf.model.IQuantityKind;
import com.change_vision.jude.api.inf.model.IRealization;
import com.change_vision.jude.api.inf.model.IRequirement;
import com.change_vision.jude.api.inf.model.ITestCase;
import com.change_vision.jude.api.inf.model.IUnit;
import com.change_vision.jude.api.inf.model.IUsage;
import com.change_vision.jude.api.inf.model.IValueAttribute;
import com.change_vision.jude.api.inf.model.IValueProperty;
import com.change_vision.jude.api.inf.model.IValueType;
import com.change_vision.jude.api.inf.model.IValueTypeProperty;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.astah.jomt.jcontrol.CreateConnectorCommand;
import net.astah.jomt.jcontrol.CreateRelationCommand;
import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.portsandflows.FlowProperty;
import net.astah.sysml15.sysml.portsandflows.PortsAndFlowsPackage;
import net.astah.sysml15.sysml.ui.control.CreateAbstractionCommand;
import net.astah.sysml15.sysml.ui.control.CreateBindingConnectorCommand;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InstanceValue;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.OpaqueBehavior;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.Usage;
import org.eclipse.uml2.uml.UseCase;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * SysMLモデルの編集を行うインターフェースの実装クラス
 */
public class SysmlModelEditorImpl extends BaseModelEditor implements SysmlModelEditor {

    /**
     * The package is created through the base editor first, and the "view" stereotype is added by
     * name only afterwards, so the stereotype always goes onto an element that is already
     * contained in parent.
     */
    @Override
    public IPackage createViewPackage(IPackage parent, String name) throws InvalidEditingException {
        IPackage viewPackage = super.createPackage(parent, name);
        viewPackage.addStereotype("view");
        return viewPackage;
    }

    /**
     * The parent package is resolved to a UML Namespace, and the Block stereotype is looked up
     * from that namespace's context. The shared classifier path then creates a plain UML Class
     * that carries it. The IBlock cast holds only if the converter maps a Block-stereotyped class
     * to an IBlock.
     */
    @Override
    public IBlock createBlock(IPackage parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype blockStereotype = BindingChecks.getBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, blockStereotype, name);
        return (IBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * Works the same way as the package overload; a block can be a parent because its UML element
     * is also a Namespace, so the new block is nested inside it.
     */
    @Override
    public IBlock createBlock(IBlock parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype blockStereotype = BindingChecks.getBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, blockStereotype, name);
        return (IBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * The path is the same as for createBlock, but the stereotype comes from
     * InformationFlowHelper, so the new UML Class becomes an interface block; the three overloads
     * differ only in which parent types they accept.
     */
    @Override
    public IInterfaceBlock createInterfaceBlock(IPackage parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype interfaceBlockStereotype = InformationFlowHelper.getInterfaceBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, interfaceBlockStereotype, name);
        return (IInterfaceBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * This overload nests the new interface block inside an existing interface block, whose UML
     * Class serves as the Namespace.
     */
    @Override
    public IInterfaceBlock createInterfaceBlock(IInterfaceBlock parent, String name)
            throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype interfaceBlockStereotype = InformationFlowHelper.getInterfaceBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, interfaceBlockStereotype, name);
        return (IInterfaceBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * This overload nests the new interface block inside a block; the path is the same as for the
     * other two overloads.
     */
    @Override
    public IInterfaceBlock createInterfaceBlock(IBlock parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype interfaceBlockStereotype = InformationFlowHelper.getInterfaceBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, interfaceBlockStereotype, name);
        return (IInterfaceBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * A constraint block is again a stereotyped UML Class; only the stereotype lookup through
     * ConstraintBlockStereotypes differs from createBlock.
     */
    @Override
    public IConstraintBlock createConstraintBlock(IPackage parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype stereotype = ConstraintBlockStereotypes.getConstraintBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, stereotype, name);
        return (IConstraintBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * This overload accepts a block as the owning namespace of the new constraint block.
     */
    @Override
    public IConstraintBlock createConstraintBlock(IBlock parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype stereotype = ConstraintBlockStereotypes.getConstraintBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, stereotype, name);
        return (IConstraintBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * This overload accepts a constraint block as the owning namespace, so constraint blocks can
     * be nested.
     */
    @Override
    public IConstraintBlock createConstraintBlock(IConstraintBlock parent, String name)
            throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype stereotype = ConstraintBlockStereotypes.getConstraintBlockStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, stereotype, name);
        return (IConstraintBlock) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * The factory creates a detached UML Class; nothing reaches the model until
     * addStereotypedClassifier runs its command, so failing there leaves the model unchanged.
     */
    private Classifier createStereotypedClassifier(Namespace parent, Stereotype stereotype, String name)
            throws InvalidEditingException {
        UMLFactory factory = UMLFactory.eINSTANCE;
        org.eclipse.uml2.uml.Class element = factory.createClass();
        return this.addStereotypedClassifier(parent, stereotype, name, element);
    }

    /**
     * This is the shared tail for classes and opaque behaviours. It returns the element when the
     * compound command executes and null when CommandExecutor reports failure. On a name clash it
     * throws nameDoubleError before any command exists.
     */
    private Classifier addStereotypedClassifier(Namespace ns, Stereotype stereotype, String name, Classifier element)
            throws InvalidEditingException {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);

        // validateName runs before the element is named, so a name it rejects raises its exception
        // while the element is still detached and unnamed.
        NameUtil.validateName(ns, name);
        element.setName(name);
        // The detached element must already carry the name for the uniqueness test against ns. On
        // a clash it is destroyed, so no half-built element lingers, and the exception is thrown.
        if (!NameUniquenessChecker.isUnique(domain, ns, element)) {
            element.destroy();
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        // The name is set again through a SetCommand so that it becomes part of the command
        // together with the stereotype application; the earlier setName call ran outside any
        // command.
        CompoundCommand command = new CompoundCommand();
        command.append(SetCommand.create(domain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, name));
        // No AddCommand is appended here. The element reaches ns through ApplyStereotypeCommand,
        // which is handed ns as the container along with the stereotype to apply.
        command.append(new ApplyStereotypeCommand(domain, ns, element, stereotype));

        return (CommandExecutor.execute(domain, command) ? element : null);
    }

    /**
     * A value type is a UML DataType carrying the ValueType stereotype; the parent package is only
     * used as the owning namespace.
     */
    @Override
    public IValueType createValueType(IPackage parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype stereotype = BindingChecks.getValueTypeStereotype(ns);
        DataType element = this.createStereotypedDataType(ns, stereotype, name);
        return (IValueType) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * A block can also own a value type, because its UML Class is a Namespace.
     */
    @Override
    public IValueType createValueType(IBlock parent, String name) throws InvalidEditingException {
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype stereotype = BindingChecks.getValueTypeStereotype(ns);
        DataType element = this.createStereotypedDataType(ns, stereotype, name);
        return (IValueType) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * This mirrors addStereotypedClassifier for DataTypes, but the command holds only the
     * ApplyStereotypeCommand. The name therefore stays as set directly on the detached element
     * instead of going through a SetCommand. The result is null when execution fails.
     */
    private DataType createStereotypedDataType(Namespace ns, Stereotype stereotype, String name)
            throws InvalidEditingException {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);
        DataType element = UMLFactory.eINSTANCE.createDataType();

        NameUtil.validateName(ns, name);
        element.setName(name);
        if (!NameUniquenessChecker.isUnique(domain, ns, element)) {
            element.destroy();
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        Command command = new ApplyStereotypeCommand(domain, ns, element, stereotype);
        return CommandExecutor.execute(domain, command) ? element : null;
    }

    /**
     * A unit is modelled as an InstanceSpecification inside the package, and its classifier is the
     * Unit class taken from the resource set. A missing name is rejected first with noNameError.
     * The element is converted and returned whether or not the command reports success.
     */
    @Override
    public IUnit createUnit(IPackage parent, String name) throws InvalidEditingException {
        EditingDomainUtil.requireName(name, "noNameError", "Name of the element should be input.");
        org.eclipse.uml2.uml.Package ns = (org.eclipse.uml2.uml.Package) EditingDomainUtil.toUmlElement(parent, org.eclipse.uml2.uml.Package.class);

        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);

        InstanceSpecification element = UMLFactory.eINSTANCE.createInstanceSpecification();

        CompoundCommand command = new CompoundCommand();
        // Passing a null feature lets the editing domain pick the package's containment feature
        // for the new instance.
        command.append(AddCommand.create(domain, ns, null, element));
        org.eclipse.uml2.uml.Class unitClass = MeasurementChecks.getUnitClass(domain.getResourceSet());
        // The classifier is a many-valued reference of InstanceSpecification, which is why an
        // AddCommand appends the Unit class rather than a SetCommand replacing it.
        command.append(AddCommand.create(domain, element, UMLPackage.Literals.INSTANCE_SPECIFICATION__CLASSIFIER, unitClass));
        command.append(SetCommand.create(domain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, name));

        // The refresh is wrapped in a DeferredCommand and appended last, so it only runs after the
        // instance has been contained, classified and named.
        DeferredCommand deferred = new DeferredCommand(new ElementRefreshCommand(domain, element));
        command.append(deferred);

        CommandExecutor.execute(domain, command);

        return (IUnit) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * Units can only be created under packages; this block-owner overload always throws.
     */
    @Override
    public IUnit createUnit(IBlock parent, String name) throws InvalidEditingException {
        throw new UnsupportedOperationException("createUnit is not supported");
    }

    /**
     * This follows the same steps as createUnit, but the classifier added to the new
     * InstanceSpecification is the QuantityKind class from the resource set.
     */
    @Override
    public IQuantityKind createQuantityKind(IPackage parent, String name) throws InvalidEditingException {
        EditingDomainUtil.requireName(name, "noNameError", "Name of the element should be input.");
        org.eclipse.uml2.uml.Package ns = (org.eclipse.uml2.uml.Package) EditingDomainUtil.toUmlElement(parent, org.eclipse.uml2.uml.Package.class);

        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);

        InstanceSpecification element = UMLFactory.eINSTANCE.createInstanceSpecification();

        CompoundCommand command = new CompoundCommand();
        command.append(AddCommand.create(domain, ns, null, element));
        org.eclipse.uml2.uml.Class quantityClass = MeasurementChecks.getQuantityKindClass(domain.getResourceSet());
        command.append(AddCommand.create(domain, element, UMLPackage.Literals.INSTANCE_SPECIFICATION__CLASSIFIER, quantityClass));
        command.append(SetCommand.create(domain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, name));

        DeferredCommand deferred = new DeferredCommand(new ElementRefreshCommand(domain, element));
        command.append(deferred);

        CommandExecutor.execute(domain, command);

        return (IQuantityKind) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * Quantity kinds can only be created under packages; this block-owner overload always throws.
     */
    @Override
    public IQuantityKind createQuantityKind(IBlock parent, String name) throws InvalidEditingException {
        throw new UnsupportedOperationException("createQuantityKind is not supported");
    }

    /**
     * This overload delegates with a null classifier, so the instance specification is created
     * without a classifier.
     */
    @Override
    public IInstanceSpecification createInstanceSpecification(IPackage parent, String name)
            throws InvalidEditingException {
        return this.createInstanceSpecification(parent, name, null);
    }

    /**
     * The work runs as three separate executions rather than one compound command. First the
     * instance is added and named, then the classifier reference is set through
     * CommandExecutor.setReference, and finally a refresh runs. The refresh comes last so that it
     * sees the classifier when one was given.
     */
    @Override
    public IInstanceSpecification createInstanceSpecification(IPackage parent, String name, IClass classifier)
            throws InvalidEditingException {
        EditingDomainUtil.requireName(name, "noNameError", "Name of the element should be input.");
        org.eclipse.uml2.uml.Package ns = (org.eclipse.uml2.uml.Package) EditingDomainUtil.toUmlElement(parent, org.eclipse.uml2.uml.Package.class);
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);
        InstanceSpecification element = UMLFactory.eINSTANCE.createInstanceSpecification();

        CompoundCommand command = new CompoundCommand();
        command.append(AddCommand.create(domain, ns, null, element));
        command.append(SetCommand.create(domain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, name));

        CommandExecutor.execute(domain, command);

        // With a null classifier the reference step is skipped entirely, and the instance keeps an
        // empty classifier list.
        if (classifier != null) {
            CommandExecutor.setReference(element, UMLPackage.Literals.INSTANCE_SPECIFICATION__CLASSIFIER, classifier);
        }

        Command command2 = new ElementRefreshCommand(domain, element);
        CommandExecutor.execute(domain, command2);

        return (IInstanceSpecification) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * This is a convenience entry point outside the interface; it passes a null association, so
     * the link gets no classifier.
     */
    public ILink createNamedLink(IInstanceSpecification from, IInstanceSpecification to, String name)
            throws InvalidEditingException {
        return this.createInstanceSpecificationLink(from, to, name, null);
    }

    /**
     * A link is an InstanceSpecification with exactly two slots, each holding an InstanceValue
     * that points to one end instance. The first slot refers to fromSide and the second to toSide.
     * The link is placed in the package nearest to the from-side instance, whatever package the
     * to-side instance lives in.
     */
    @Override
    public ILink createInstanceSpecificationLink(IInstanceSpecification fromSide, IInstanceSpecification toSide,
                                                 String name, IAssociation association) throws InvalidEditingException {
        InstanceSpecification source = (InstanceSpecification) EditingDomainUtil.toUmlElement(fromSide,
                InstanceSpecification.class);
        org.eclipse.uml2.uml.Package ns = source.getNearestPackage();
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);

        InstanceSpecification element = (InstanceSpecification) ns.createPackagedElement(null,
                UMLPackage.eINSTANCE.getInstanceSpecification());
        // The slot order carries the direction: linkInstanceSlot runs for fromSide first and
        // toSide second, so the first slot always refers to the source end.
        this.linkInstanceSlot(element, fromSide);
        this.linkInstanceSlot(element, toSide);

        CompoundCommand command = new CompoundCommand();
        command.append(AddCommand.create(editingDomain, ns, null, element));
        // A null name leaves the link unnamed; a non-null name is set directly on the element
        // rather than through the command.
        if (name != null) {
            element.setName(name);
        }
        CommandExecutor.execute(editingDomain, command);

        // The API wrapper is taken before the association classifier and the refresh are applied.
        // The same wrapper object is returned at the end.
        ILink link = (ILink) ElementConverter.getInstance().toApiElement(element);

        // The association becomes the link's classifier only when one is given; through
        // createNamedLink it is always null.
        if (association != null) {
            CommandExecutor.setReference(element, UMLPackage.Literals.INSTANCE_SPECIFICATION__CLASSIFIER, association);
        }

        Command command2 = new ElementRefreshCommand(editingDomain, element);
        CommandExecutor.execute(editingDomain, command2);

        return link;
    }

    /**
     * The parameter named from is the link being built and to is an end instance. Each call adds
     * one new slot to the link, with an InstanceValue created without name or type. setReference
     * then points that value's instance feature at the API element passed in.
     */
    private void linkInstanceSlot(InstanceSpecification from, IInstanceSpecification to)
            throws InvalidEditingException {
        Slot endSpecificationSlot = from.createSlot();
        InstanceValue instanceValue = (InstanceValue) endSpecificationSlot.createValue(null, null,
                UMLPackage.eINSTANCE.getInstanceValue());
        CommandExecutor.setReference(instanceValue, UMLPackage.Literals.INSTANCE_VALUE__INSTANCE, to);
    }

    /**
     * Only a null type or a classifier accepted by ModelTypeChecker.isValidFlowPropertyType gets
     * past the first check, and anything else raises illegalModelType before a property exists.
     * The property is then named, validated, tested for uniqueness and made public while still
     * detached. A single compound command adds it, stereotypes it where possible, sets composite
     * aggregation and finally assigns the type in a deferred step.
     */
    @Override
    public IFlowProperty createFlowProperty(IClass parent, String name, IClass type) throws InvalidEditingException {
        final org.eclipse.uml2.uml.Class ns = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        final Classifier propertyType;
        // A null type is allowed here; the deferred step later replaces it with the default type
        // configured for flow properties.
        if (type != null) {
            propertyType = (Classifier) EditingDomainUtil.toUmlElement(type, Classifier.class);

            if (!ModelTypeChecker.isValidFlowPropertyType(propertyType)) {
                throw new InvalidEditingException("illegalModelType", "Please check the model type.");
            }
        } else
            propertyType = null;

        final EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);
        final Property property = UMLFactory.eINSTANCE.createProperty();
        property.setName(name);
        NameUtil.validateName(ns, name);
        if (!NameUniquenessChecker.isUnique(editingDomain, ns, property)) {
            property.destroy();
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        // Public visibility is set on the detached property before any command exists, so it is
        // not part of the undoable steps.
        property.setVisibility(VisibilityKind.PUBLIC_LITERAL);

        CompoundCommand command = new CompoundCommand();
        Stereotype flowPropertyStereotype = InformationFlowHelper.getFlowPropertyStereotype(ns);
        // When a FlowProperty stereotype is available, ApplyStereotypeCommand both places the
        // property in ns and stereotypes it. Otherwise a plain AddCommand adds an unstereotyped
        // property.
        if (flowPropertyStereotype != null) {
            command.append(new ApplyStereotypeCommand(editingDomain, ns, null, property, flowPropertyStereotype));
        } else {
            command.append(AddCommand.create(editingDomain, ns, null, property));
        }
        // This builds a command for the visibility feature from DefaultValueCommands and runs it
        // after the property has been added.
        command.append(DefaultValueCommands.createDefaultValueCommand(editingDomain, property,
                UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY));
        command.append(SetCommand.create(editingDomain, property, UMLPackage.Literals.PROPERTY__AGGREGATION,
                AggregationKind.COMPOSITE_LITERAL));

        // the type is set after the property has been added, falling back to the configured default type
        DeferredCommand deferred = new DeferredCommand() {
            // createCommand runs only when the compound command reaches this step, after the
            // property is contained. property.getModel() can then resolve the owning model for the
            // default-type lookup, and getStereotypeApplication can find a FlowProperty
            // application made by the earlier step.
            protected Command createCommand() {
                CompoundCommand command = new CompoundCommand();
                // An explicit type always wins. Otherwise the type comes from the default-type
                // setting keyed "sysml.flow_properties.default_type", looked up in the property's
                // model.
                Classifier type = (propertyType != null) ? propertyType
                        : DefaultTypeProvider.getDefaultType("sysml.flow_properties.default_type",
                        editingDomain.getResourceSet(), property.getModel());
                command.append(SetCommand.create(editingDomain, property, UMLPackage.Literals.TYPED_ELEMENT__TYPE,
                        type));
                FlowProperty stereotypedFlowProperty = UMLUtil.getStereotypeApplication(property,
                        FlowProperty.class);
                command.append(DefaultValueCommands.createDefaultValueCommand(editingDomain, stereotypedFlowProperty,
                        PortsAndFlowsPackage.Literals.FLOW_PROPERTY__DIRECTION));
                // An empty compound becomes IdentityCommand so the outer command still has a step
                // that can execute. unwrap returns the only child when just one step was appended.
                return command.isEmpty() ? IdentityCommand.INSTANCE : command.unwrap();
            }
        };
        command.append(deferred);

        CommandExecutor.execute(editingDomain, command);

        return (IFlowProperty) ElementConverter.getInstance().toApiElement(property);
    }

    /**
     * Flow properties must be typed with an IClass; this String overload always throws.
     */
    @Override
    public IFlowProperty createFlowProperty(IClass parent, String name, String typeName)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createFlowProperty is not supported");
    }

    /**
     * The parent is resolved to a UML Class and the type to a DataType before anything is created,
     * so a type that is not a DataType fails conversion up front. After the name and uniqueness
     * checks, one compound command adds the property, applies the visibility default, makes it
     * composite and sets the type. Unlike createConstraintParameter, the type is set directly
     * within that command.
     */
    @Override
    public IValueAttribute createValueAttribute(IClass parent, String name, IClass type)
            throws InvalidEditingException {
        CompoundCommand command = new CompoundCommand();
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        DataType valueType = (DataType) EditingDomainUtil.toUmlElement(type, DataType.class);
        final Property element = UMLFactory.eINSTANCE.createProperty();
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(source);

        element.setName(name);
        NameUtil.validateName(source, name);
        if (!NameUniquenessChecker.isUnique(editingDomain, source, element)) {
            element.destroy();
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        DefaultTypeProvider.getDefaultType("sysml.attribute.default_type",
                editingDomain.getResourceSet(), element.getModel());

        // All four steps sit in one CompoundCommand, so the property is added, its visibility
        // default applied, made composite and typed in a single execution.
        command.append(AddCommand.create(editingDomain, source, null, element));
        command.append(DefaultValueCommands.createDefaultValueCommand(editingDomain, element,
                UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY));
        command.append(SetCommand.create(editingDomain, element, UMLPackage.Literals.PROPERTY__AGGREGATION,
                AggregationKind.COMPOSITE_LITERAL));
        command.append(SetCommand.create(editingDomain, element, UMLPackage.Literals.TYPED_ELEMENT__TYPE,
                valueType));
        CommandExecutor.execute(editingDomain, command);

        return (IValueAttribute) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * Value attributes must be typed with an IClass; this String overload always throws.
     */
    @Override
    public IValueAttribute createValueAttribute(IClass parent, String name, String typeName)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createValueAttribute is not supported");
    }

    /**
     * This works like createValueAttribute, but the owner is a value type's DataType, so the new
     * property is nested inside the value type rather than inside a class.
     */
    @Override
    public IValueTypeProperty createValueTypeProperty(IValueType parent, String name, IValueType type)
            throws InvalidEditingException {
        CompoundCommand command = new CompoundCommand();
        DataType source = (DataType) EditingDomainUtil.toUmlElement(parent, DataType.class);
        DataType valueType = (DataType) EditingDomainUtil.toUmlElement(type, DataType.class);
        final Property element = UMLFactory.eINSTANCE.createProperty();
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(source);

        element.setName(name);
        NameUtil.validateName(source, name);
        if (!NameUniquenessChecker.isUnique(editingDomain, source, element)) {
            element.destroy();
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        DefaultTypeProvider.getDefaultType("sysml.attribute.default_type",
                editingDomain.getResourceSet(), element.getModel());

        // The property is added to the owning DataType and given default visibility, composite
        // aggregation and the value type in one execution.
        command.append(AddCommand.create(editingDomain, source, null, element));
        command.append(DefaultValueCommands.createDefaultValueCommand(editingDomain, element,
                UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY));
        command.append(SetCommand.create(editingDomain, element, UMLPackage.Literals.PROPERTY__AGGREGATION,
                AggregationKind.COMPOSITE_LITERAL));
        command.append(SetCommand.create(editingDomain, element, UMLPackage.Literals.TYPED_ELEMENT__TYPE,
                valueType));
        CommandExecutor.execute(editingDomain, command);

        return (IValueTypeProperty) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * Value type properties must be typed with an IValueType; this String overload always throws.
     */
    @Override
    public IValueTypeProperty createValueTypeProperty(IValueType parent, String name, String typeName)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createValueTypeProperty is not supported");
    }

    /**
     * The parent constraint block is resolved to a UML Class and the type to a DataType. The name
     * is then validated and tested for uniqueness on the detached property, which is then added,
     * given default visibility and made composite. The type is assigned last, in a deferred step.
     */
    @Override
    public IConstraintParameter createConstraintParameter(IConstraintBlock parent, String name, IValueType type)
            throws InvalidEditingException {
        CompoundCommand command = new CompoundCommand();
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(source);
        DataType valueType = (DataType) EditingDomainUtil.toUmlElement(type, DataType.class);
        final Property element = UMLFactory.eINSTANCE.createProperty();

        element.setName(name);
        NameUtil.validateName(source, name);
        if (!NameUniquenessChecker.isUnique(editingDomain, source, element)) {
            element.destroy();
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        DefaultTypeProvider.getDefaultType("sysml.constraint_parameters.default_type",
                editingDomain.getResourceSet(), element.getModel());

        command.append(AddCommand.create(editingDomain, source, null, element));
        command.append(DefaultValueCommands.createDefaultValueCommand(editingDomain, element,
                UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY));
        command.append(SetCommand.create(editingDomain, element, UMLPackage.Literals.PROPERTY__AGGREGATION,
                AggregationKind.COMPOSITE_LITERAL));

        // The type's SetCommand is built only when this step executes, after the property has been
        // added and its other features set, so it acts on a contained property.
        DeferredCommand deferred = new DeferredCommand() {
            protected Command createCommand() {
                return SetCommand.create(editingDomain, element, UMLPackage.Literals.TYPED_ELEMENT__TYPE,
                        valueType);
            }
        };
        command.append(deferred);

        CommandExecutor.execute(editingDomain, command);

        return (IConstraintParameter) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * Constraint parameters must be typed with an IValueType; this String overload always throws.
     */
    @Override
    public IConstraintParameter createConstraintParameter(IConstraintBlock parent, String name, String typeName)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createConstraintParameter is not supported");
    }

    /**
     * Blocks and interface blocks both resolve to a UML Class, so both createPort overloads share
     * createPortOn.
     */
    @Override
    public IPort createPort(IBlock parent, String name) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        return createPortOn(source, name);
    }

    /**
     * This overload takes an interface block as the owner and otherwise follows the same path as
     * the block overload.
     */
    @Override
    public IPort createPort(IInterfaceBlock parent, String name) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        return createPortOn(source, name);
    }

    /**
     * The port is created as composite and public while detached. It is then added explicitly to
     * the owner's owned attributes and named, both within one command. The port carries no
     * stereotype. The result is the wrapper when the command succeeds and null otherwise.
     */
    private IPort createPortOn(org.eclipse.uml2.uml.Class source, String name) throws InvalidEditingException {
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(source);

        final Port element = UMLFactory.eINSTANCE.createPort();

        element.setAggregation(AggregationKind.COMPOSITE_LITERAL);
        element.setVisibility(VisibilityKind.PUBLIC_LITERAL);

        CompoundCommand command = new CompoundCommand();
        command.append(AddCommand.create(editingDomain, source,
                UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_ATTRIBUTE, element));
        command.append(SetCommand.create(editingDomain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME,
                name));

        return (CommandExecutor.execute(editingDomain, command) ? (IPort) ElementConverter.getInstance().toApiElement(element) : null);
    }

    /**
     * This differs from createPortOn by appending the name step first. ApplyStereotypeCommand then
     * receives the owner and the owned-attribute feature, so it is the step that contains the port
     * and applies the full or proxy stereotype passed in.
     */
    private IPort createStereotypedPort(org.eclipse.uml2.uml.Class source, String name, Stereotype stereotype)
            throws InvalidEditingException {
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(source);
        Port element = UMLFactory.eINSTANCE.createPort();

        element.setAggregation(AggregationKind.COMPOSITE_LITERAL);
        element.setVisibility(VisibilityKind.PUBLIC_LITERAL);

        CompoundCommand command = new CompoundCommand();
        command.append(SetCommand.create(editingDomain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, name));
        command.append(new ApplyStereotypeCommand(editingDomain, source,
                UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_ATTRIBUTE, element, stereotype));

        return (CommandExecutor.execute(editingDomain, command) ? (IPort) ElementConverter.getInstance().toApiElement(element) : null);
    }

    /**
     * The FullPort stereotype is looked up from the owning class's context, and the port is built
     * through the stereotyped path.
     */
    @Override
    public IPort createFullPort(IBlock parent, String name) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        Stereotype stereotype = InformationFlowHelper.getFullPortStereotype(source);
        return createStereotypedPort(source, name, stereotype);
    }

    /**
     * This is the interface-block variant of createFullPort and has the same behaviour.
     */
    @Override
    public IPort createFullPort(IInterfaceBlock parent, String name) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        Stereotype stereotype = InformationFlowHelper.getFullPortStereotype(source);
        return createStereotypedPort(source, name, stereotype);
    }

    /**
     * The ProxyPort stereotype is looked up from the owning class's context and passed to the
     * shared stereotyped path.
     */
    @Override
    public IPort createProxyPort(IBlock parent, String name) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        Stereotype stereotype = InformationFlowHelper.getProxyPortStereotype(source);
        return createStereotypedPort(source, name, stereotype);
    }

    /**
     * This is the interface-block variant of createProxyPort and has the same behaviour.
     */
    @Override
    public IPort createProxyPort(IInterfaceBlock parent, String name) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class source = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        Stereotype stereotype = InformationFlowHelper.getProxyPortStereotype(source);
        return createStereotypedPort(source, name, stereotype);
    }

    /**
     * A null connector raises parameterError before the project's editing domain is checked. The
     * connector is turned into an InformationFlow, with reverseActual passed on to control the
     * direction. The flow is placed in its nearest package and named, and a null name becomes an
     * empty string through Strings.nullToEmpty. Each entry of types is added as a conveyed
     * classifier in array order, and a null array leaves the flow conveying nothing. The casts
     * require the adapter implementations for the connector and for every type.
     */
    @Override
    public IItemFlow createItemFlow(IConnector connector, String name, IClass[] types, boolean reverseActual)
            throws InvalidEditingException {
        if (connector == null)
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        EditingDomainUtil.checkEditingDomain(ApplicationHolder.INSTANCE
                .getProjectContext().model.getDomain());

        InformationFlow itemFlow = ConnectorConverter.toItemFlow(((ConnectorAdapter) connector).getUmlConnector(),
                reverseActual);
        InformationFlowHelper.placeInPackage(itemFlow, itemFlow.getNearestPackage());
        itemFlow.setName(Strings.nullToEmpty(name));

        if (types != null) {
            for (IClass type : types) {
                itemFlow.getConveyeds().add(((ClassAdapter) type).getClassifier());
            }
        }

        return (IItemFlow) ElementConverter.getInstance().toApiElement(itemFlow);
    }

    /**
     * Each end is either a value property or value attribute, a constraint property paired with
     * one of its parameters, or a null attribute with a bare constraint parameter. Both ends are
     * validated alone first and then cross-checked. They are resolved to UML connectable elements
     * and must not be the same element. The binding connector is then created by
     * CreateBindingConnectorCommand on the project model.
     */
    @Override
    public IBindingConnector createBindingConnector(IAttribute end1, IConstraintParameter end1Parameter,
                                                    IAttribute end2, IConstraintParameter end2Parameter) throws InvalidEditingException {
        this.validateBindingEnd(end1, end1Parameter);
        this.validateBindingEnd(end2, end2Parameter);

        // This throws only when end1 is null, end1Parameter is set and checkBindingParameter
        // fails. For example, a bare parameter of constraint block C paired with a value property
        // owned by C passes, because the owners match.
        if (!((end1 != null || end1Parameter == null) || this.checkBindingParameter(end1Parameter, end2, end2Parameter))) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        } else if (!((end2 != null || end2Parameter == null) || this.checkBindingParameter(end2Parameter, end1, end1Parameter))) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        ConnectableElement element1 = this.resolveConnectable(end1, end1Parameter);
        ConnectableElement element2 = this.resolveConnectable(end2, end2Parameter);

        // The check compares references, so binding an element to itself, such as the same
        // parameter given on both ends, is rejected.
        if (element1 == element2) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        net.astah.golf.model.ProjectModel system = ApplicationHolder.INSTANCE.getProjectContext().model;
        EditingDomainUtil.checkEditingDomain(system.getDomain());

        CreateConnectorCommand command = new CreateBindingConnectorCommand();
        // The pair tells the command through which constraint property, if any, each end's
        // parameter is reached; ends that are not constraint properties contribute null.
        command.setPartsWithPort(this.toPropertyPair(end1, end2));
        command.setEnds(element1, element2);
        Connector connector = (Connector) command.execute(system);
        return (IBindingConnector) ElementConverter.getInstance().toApiElement(connector);
    }

    /**
     * A bare parameter end is compatible with the other end in three cases, and all of them
     * compare owners by reference. The other end may be a bare parameter of the same constraint
     * block. It may be a constraint property with a bindable parameter owned by the same element
     * as the parameter. It may be a value property with that same owner. Every other combination
     * returns false.
     */
    private boolean checkBindingParameter(IConstraintParameter end1Parameter, IAttribute end2,
                                          IConstraintParameter end2Parameter) {
        if (end2 == null && end2Parameter != null) {
            if (end1Parameter.getOwner() == end2Parameter.getOwner())
                return true;
        } else if (end2 instanceof IConstraintProperty && end2Parameter != null) {
            if (end1Parameter.getOwner() == end2.getOwner() && this.isBindable(end2, end2Parameter)) {
                return true;
            }
        } else if (end2 instanceof IValueProperty && end1Parameter.getOwner() == end2.getOwner()) {
            return true;
        }

        return false;
    }

    /**
     * The result always has exactly two entries, in end order. An end holds its UML Property only
     * when it is a constraint property; every other end holds null.
     */
    private List<Property> toPropertyPair(IAttribute end1, IAttribute end2) throws InvalidEditingException {
        List<Property> props = new ArrayList<Property>();

        if (end1 instanceof IConstraintProperty) {
            props.add((Property) EditingDomainUtil.toUmlElement(end1, Property.class));
        } else {
            props.add(null);
        }
        if (end2 instanceof IConstraintProperty) {
            props.add((Property) EditingDomainUtil.toUmlElement(end2, Property.class));
        } else {
            props.add(null);
        }

        return props;
    }

    /**
     * For a constraint property or a null attribute, the end is the parameter's own property. For
     * value ends, it is the attribute's connectable element. Both paths require the
     * AttributeWrapper implementation.
     */
    private ConnectableElement resolveConnectable(IAttribute end, IConstraintParameter endParameter) {
        ConnectableElement connectable = null;
        if (end instanceof IConstraintProperty || end == null) {
            connectable = ((AttributeWrapper) endParameter).getProperty();
        } else {
            connectable = ((AttributeWrapper) end).getUmlConnectable();
        }

        return connectable;
    }

    /**
     * A null attribute with a parameter passes untouched. A constraint property needs a parameter
     * it can bind. Any other attribute must be a value property or a value attribute. A null
     * attribute with a null parameter falls through to the last branch and throws parameterError,
     * since null matches neither type.
     */
    private void validateBindingEnd(IAttribute binding, IConstraintParameter parameter)
            throws InvalidEditingException {
        if (binding == null && parameter != null) {
            // there is nothing to do for binding end
        } else if (binding instanceof IConstraintProperty) {
            if (parameter == null || !this.isBindable(binding, parameter)) {
                throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
            }
        } else if (!(binding instanceof IValueProperty) && !(binding instanceof IValueAttribute)) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
    }

    /**
     * Each call builds a fresh plain CreateConnectorCommand and hands it to buildConnector.
     */
    @Override
    public IConnector createConnector(IAttribute part1, IPort port1, IAttribute part2, IPort port2)
            throws InvalidEditingException {
        CreateConnectorCommand command = new CreateConnectorCommand();
        return buildConnector(command, part1, port1, part2, port2);
    }

    /**
     * The ends are first validated through checkConnectorEnds, and identical parts are then
     * rejected by a reference comparison. For each end the part property is recorded only when
     * both a part and a port are given, meaning the port is reached through that part. The
     * connectable element is the port when one is given and the part property otherwise. The
     * command runs against the project model, and the resulting Connector is converted back.
     */
    private IConnector buildConnector(CreateConnectorCommand command, IAttribute part1, IPort port1, IAttribute part2,
                                      IPort port2) throws InvalidEditingException {
        if (!this.checkConnectorEnds(part1, port1, part2, port2)) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        if (part1 == part2) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        List<Property> connectorEnds = new ArrayList<>();
        ConnectableElement element1 = null;
        ConnectableElement element2 = null;

        // When a port is given together with its part, the part is recorded so the connector
        // attaches to the port as seen through that part. A port without a part, or a part without
        // a port, records null.
        if (port1 != null && part1 != null) {
            connectorEnds.add((Property) EditingDomainUtil.toUmlElement(part1, Property.class));
        } else {
            connectorEnds.add(null);
        }
        if (port2 != null && part2 != null) {
            connectorEnds.add((Property) EditingDomainUtil.toUmlElement(part2, Property.class));
        } else {
            connectorEnds.add(null);
        }

        // The connector end is the UML port when a port is given, and the part property itself
        // when it is not.
        if (port1 != null) {
            element1 = ((PortAdapter) port1).getUmlPort();
        } else {
            element1 = (ConnectableElement) EditingDomainUtil.toUmlElement(part1, Property.class);
        }
        if (port2 != null) {
            element2 = ((PortAdapter) port2).getUmlPort();
        } else {
            element2 = (ConnectableElement) EditingDomainUtil.toUmlElement(part2, Property.class);
        }

        if (connectorEnds.size() != 0) {
            command.setPartsWithPort(connectorEnds);
        }
        command.setEnds(element1, element2);
        Connector connector = (Connector) command.execute(ApplicationHolder.INSTANCE.getProjectContext().model);

        return (IConnector) ElementConverter.getInstance().toApiElement(connector);
    }

    /**
     * The first two branches cover one end given as a bare port while the other end has a part;
     * that case is judged by the association path from the part. All other shapes require each
     * (part, port) pair to be bindable. For example, part engine typed Engine with a port owned by
     * Engine passes, while a port owned by another block fails.
     */
    private boolean checkConnectorEnds(IAttribute part1, IPort port1, IAttribute part2, IPort port2) {
        if (part1 == null && port1 != null && part2 != null) {
            return this.isValidPortAssociation(port1, part2, port2);
        } else if (part2 == null && port2 != null && part1 != null) {
            return this.isValidPortAssociation(port2, part1, port1);
        }

        return this.isBindable(part1, port1) && this.isBindable(part2, port2);
    }

    /**
     * The opposite association end is whichever of the two member ends is not crossingProperty.
     * Its type must be the anchor port's owner or reach that owner through association-typed
     * attributes. When a farthest port is given, it must also belong to crossingProperty's type. A
     * crossing property without an association fails immediately.
     */
    private boolean isValidPortAssociation(IPort anchorPort, IAttribute crossingProperty, IPort farthestPort) {
        IAssociation association = crossingProperty.getAssociation();
        if (association == null) {
            return false;
        }

        IAttribute oppositeProperty = association.getMemberEnds()[0];
        if (oppositeProperty == crossingProperty) {
            oppositeProperty = association.getMemberEnds()[1];
        }

        Set<IClass> visited = new HashSet<IClass>();
        IClass source = oppositeProperty.getType();
        IClass owner = (IClass) anchorPort.getOwner();
        if (source != owner && !this.canReachClass(visited, source, owner)) {
            return false;
        }

        if (farthestPort != null && !this.hasSameOwnerType(crossingProperty, farthestPort)) {
            return false;
        }

        return true;
    }

    /**
     * This is a depth-first search that follows only attributes belonging to an association. The
     * visited set stops cycles: for A→B→A with target C, A and B are added, A is met again and
     * returns false. For A→B→C with target C, the search recurses from A into B and finds C.
     */
    private boolean canReachClass(Set<IClass> visited, IClass source, IClass target) {
        if (!visited.add(source)) {
            return false;
        }

        IAttribute[] attributes = source.getAttributes();
        for (IAttribute attribute : attributes) {
            if (attribute.getAssociation() != null) {
                IClass next = attribute.getType();
                if (next == target || this.canReachClass(visited, next, target)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * An attribute qualifies only if it is non-null, is an AttributeWrapper and converts to a UML
     * Property; a failed conversion counts as false rather than propagating. When a port or
     * parameter is supplied, it must belong to the attribute's type as checked by
     * hasSameOwnerType; without one, only the first three conditions apply.
     */
    private boolean isBindable(IAttribute attribute, IAttribute partOrParameter) {
        if (attribute == null) {
            return false;
        } else if (!(attribute instanceof AttributeWrapper)) {
            return false;
        }

        try {
            EditingDomainUtil.toUmlElement(attribute, Property.class);
        } catch (InvalidEditingException e) {
            return false;
        }

        if (attribute != null && partOrParameter != null) {
            if (!this.hasSameOwnerType(attribute, partOrParameter))
                return false;
        }
        return true;
    }

    /**
     * Ports are resolved through PortAdapter and other members through AttributeWrapper. The cast
     * to AttributeWrapper happens first, so a port must implement both. The owner of the resolved
     * element is compared with equals to the classifier behind the attribute's type.
     */
    private boolean hasSameOwnerType(IAttribute attribute, IAttribute partOrParameter) {
        ConnectableElement connectable = ((AttributeWrapper) partOrParameter).getProperty();
        if (partOrParameter instanceof IPort) {
            connectable = ((PortAdapter) partOrParameter).getUmlPort();
        }
        IClass attributeType = ((AttributeWrapper) attribute).getType();
        if (!((Property) connectable).getOwner().equals(((ClassAdapter) attributeType).getClassifier()))
            return false;
        return true;
    }

    /**
     * The name is normalized, and the port and interface are checked for nulls, interface kind and
     * read-only state before conversion. UML2's createUsage makes the port the client and the
     * interface the supplier. The name is set directly on the new usage, outside any command.
     */
    @Override
    public IUsage createUsage(IPort fromPort, IClass toInterface, String name) throws InvalidEditingException {
        String fixedName = NameUtil.normalizeName(name, 0);
        this.checkPortInterface(fromPort, toInterface);
        Port port = (Port) EditingDomainUtil.toUmlElement(fromPort, Port.class);
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(port));
        Interface interfaceType = (Interface) EditingDomainUtil.toUmlElement(toInterface, Interface.class);

        Usage usage = port.createUsage(interfaceType);
        usage.setName(fixedName);
        return (IUsage) ElementConverter.getInstance().toApiElement(usage);
    }

    /**
     * The realization is created on the port's type rather than on the port. For a port typed by
     * block B, B realizes the interface. A type that is not a BehavioredClassifier, including a
     * missing type, raises illegalModelType.
     */
    @Override
    public IRealization createRealization(IPort fromPort, IClass toInterface, String name)
            throws InvalidEditingException {
        String fixedName = NameUtil.normalizeName(name, 0);
        this.checkPortInterface(fromPort, toInterface);
        Port port = (Port) EditingDomainUtil.toUmlElement(fromPort, Port.class);
        EditingDomainUtil.require(port.getType() instanceof BehavioredClassifier,
                "illegalModelType", "Please check the model type.");
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(port));
        Interface interfaceType = (Interface) EditingDomainUtil.toUmlElement(toInterface, Interface.class);

        InterfaceRealization realization = ((BehavioredClassifier) port.getType())
                .createInterfaceRealization(fixedName, interfaceType);
        return (IRealization) ElementConverter.getInstance().toApiElement(realization);
    }

    /**
     * Whether the element converts to a UML Interface decides the answer; a conversion failure
     * becomes false rather than an exception.
     */
    private boolean isInterfaceClass(IClass toInterface) {
        try {
            EditingDomainUtil.toUmlElement(toInterface, Interface.class);
        } catch (InvalidEditingException exception) {
            return false;
        }
        return true;
    }

    /**
     * The checks run in a fixed order: null port, null interface and non-interface each raise
     * parameterError. Only after that is read-only state checked on both the interface and the
     * port.
     */
    private void checkPortInterface(IPort fromPort, IClass toInterface) throws InvalidEditingException {
        if (fromPort == null)
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        if (toInterface == null)
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        if (!this.isInterfaceClass(toInterface))
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");

        if (this.isReadOnlyElement(toInterface) ||
                this.isReadOnlyElement(fromPort))
            throw new InvalidEditingException("readOnly", "Target is read-only.");
    }

    private boolean isReadOnlyElement(IElement element) {
        if (element.isReadOnly())
            return true;
        else
            return false;
    }

    /**
     * 双方のIClassを指定して関連を作成する。
     * <p>
     * いずれかのIClassがnullの場合、または関連端として使えないモデル要素である場合は例外が発生する。
     *
     * @param sourceClass source of the Association
     * @param targetClass target of the Association
     * @param name name of the association
     * @param sourceName source name of the association
     * @param targetName target name of the association
     * @return IAssociation
     * @throws InvalidEditingException invalid parameters, illegal model type, etc
     */
    @Override
    public IAssociation createAssociation(IClass sourceClass, IClass targetClass, String name, String sourceName,
                                          String targetName) throws InvalidEditingException {
        // Null ends raise parameterError before the end kinds are checked; only ends that pass
        // both checks reach the base editor's association creation.
        if (sourceClass == null || targetClass == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        if (!this.isValidAssociationEnd(sourceClass) || !this.isValidAssociationEnd(targetClass)) {
            throw new InvalidEditingException("illegalModelType", "Please check the model type.");
        }

        return super.createAssociation(sourceClass, targetClass, name, sourceName, targetName);
    }

    /**
     * Only ClassAdapter instances can qualify. Among their UML elements, a Class must be a block
     * and a DataType must be a value type. Actors, use cases and interfaces are accepted as they
     * are. An enumeration made by createEnumeration passes as a DataType because it carries the
     * ValueType stereotype.
     */
    private boolean isValidAssociationEnd(IClass consideredClass) {
        if (consideredClass instanceof ClassAdapter) {
            EModelElement element = ((ClassAdapter) consideredClass).getUmlElement();
            if (element instanceof org.eclipse.uml2.uml.Class) {
                return BindingChecks.isBlock((org.eclipse.uml2.uml.Class) element);
            } else if (element instanceof Actor) {
                return true;
            } else if (element instanceof UseCase) {
                return true;
            } else if (element instanceof DataType) {
                return BindingChecks.isValueType((DataType) element);
            } else if (element instanceof Interface){
                return true;
            }
        }
        return false;
    }

    /**
     * The editing domain is checked only for the source element's domain.
     * AbstractionFactory.createAllocate takes the supplier first and the client second, and the
     * abstraction is placed in the supplier's nearest package. The name is set directly and may be
     * null.
     */
    @Override
    public IDependency createAllocateDependency(INamedElement source, INamedElement target, String name)
            throws InvalidEditingException {
        NamedElement client = (NamedElement) EditingDomainUtil.toUmlElement(source, NamedElement.class);
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(client));
        NamedElement supplier = (NamedElement) EditingDomainUtil.toUmlElement(target, NamedElement.class);

        Abstraction abstraction = AbstractionFactory.createAllocate(supplier, client);

        AbstractionAdder.addToPackage(abstraction, supplier.getNearestPackage());

        abstraction.setName(name);

        return (IDependency) ElementConverter.getInstance().toApiElement(abstraction);
    }

    /**
     * ポートの種類を変更する<br>
     * 指定した種類に合わない型がポートに設定されている場合は型の設定を解除する
     *
     * @param port 変更対象のポート(IPort)
     * @param portType ポートの種類(String) <br>
     * 指定可能な値は以下の通り<br>
     * unspecified / full / proxy<br>
     * @throws InvalidEditingException 以下の場合に発生<br>
     * ・portがnullの場合<br>
     * ・portTypeが指定された3つ以外の場合<br>
     */
    @Override
    public void setPortType(IPort port, String portType) throws InvalidEditingException {
        String[] values = {"unspecified", "full", "proxy"};
        // Arrays.asList(...).contains returns false for null, so a null portType is rejected with
        // parameterError just like an unknown value.
        if (port == null || !Arrays.asList(values).contains(portType)) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        Port umlPort = (Port) EditingDomainUtil.toUmlElement(port, Port.class);

        Element owner = umlPort.getOwner();
        // Commands target the editing domain of the port's owner rather than that of the port
        // itself.
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(owner);

        // Prepare for portType-related commands
        CompoundCommand command = new CompoundCommand();

        Stereotype fullPort = InformationFlowHelper.getFullPortStereotype(umlPort);
        Stereotype proxyPort = InformationFlowHelper.getProxyPortStereotype(umlPort);

        EList<Stereotype> stereotypes = umlPort.getAppliedStereotypes();
        // Only FullPort and ProxyPort applications are removed, and other stereotypes stay. The
        // removals are appended as commands rather than run during the loop, so the live list of
        // applied stereotypes is not changed while it is being iterated.
        for (Iterator<Stereotype> iter = stereotypes.iterator(); iter.hasNext(); ) {
            Stereotype stereotype = iter.next();

            if (stereotype != fullPort && stereotype != proxyPort) {
                continue;
            }

            command.append(StereotypeRemover.createRemoveCommand(editingDomain, umlPort, stereotype));
        }

        // A new stereotype is applied only when the owner is not a Block instance. "unspecified"
        // applies nothing, so after the removals above the port carries neither stereotype.
        if (!(owner instanceof Block)) {
            if ("full".equals(portType)) {
                command.append(StereotypeApplier.createApplyCommand(editingDomain, umlPort, fullPort));
                // Full ports also get isBehavior and isConjugated reset to false within the same
                // command.
                command.append(SetCommand.create(editingDomain, umlPort, UMLPackage.Literals.PORT__IS_BEHAVIOR, false));
                command.append(SetCommand.create(editingDomain, umlPort, UMLPackage.Literals.PORT__IS_CONJUGATED, false));
            }

            if ("proxy".equals(portType)) {
                command.append(StereotypeApplier.createApplyCommand(editingDomain, umlPort, proxyPort));
            }
        }

        Type type = umlPort.getType();
        // The string is mapped to PortTypeKind; the earlier check guarantees it is one of the
        // three values, so the final branch means "unspecified".
        PortTypeKind portTypeKind = "full".equals(portType) ? PortTypeKind.FULL : (
                "proxy".equals(portType) ? PortTypeKind.PROXY : PortTypeKind.UNSPECIFIED);
        // A current type that the chosen kind does not accept is unset rather than left in place.
        // A port without a type is left as it is.
        if (type != null && !portTypeKind.accepts(type)) {
            command.append(SetCommand.create(editingDomain, umlPort, UMLPackage.Literals.TYPED_ELEMENT__TYPE, SetCommand.UNSET_VALUE));
        }

        // The removals, the new application, the flag resets and the type unset all execute as one
        // command.
        CommandExecutor.execute(editingDomain, command);
    }

    /**
     * The name is tested with a throwaway property that is destroyed immediately, whatever the
     * outcome, so only the boolean survives. PropertyFactory then builds the part property typed
     * by the block, and the name is set directly afterwards.
     */
    @Override
    public IAttribute createPart(IBlock blockOwner, String name, IBlock partType) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class owner = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(blockOwner,
                org.eclipse.uml2.uml.Class.class);

        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(owner);
        EditingDomainUtil.checkEditingDomain(domain);

        org.eclipse.uml2.uml.Class blockType = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(partType,
                org.eclipse.uml2.uml.Class.class);

        Property tempProp = UMLFactory.eINSTANCE.createProperty();
        tempProp.setName(name);
        boolean isNotDouble = NameUniquenessChecker.isUnique(domain, owner, tempProp);
        tempProp.destroy();
        if (!isNotDouble) {
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        Property element = PropertyFactory.createPartProperty(owner, blockType);
        element.setName(name);

        return (IAttribute) ElementConverter.getInstance().toApiElement(element);
    }

    @Override
    public IAttribute createActorPart(IBlock parent, String name, IClass type)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createActorPart is not supported");
    }

    @Override
    public IAttribute createPart(IBlock parent, String name, String typeName)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createPart is not supported");
    }

    /**
     * Name uniqueness is tested with a destroyed throwaway property. PropertyFactory then builds
     * the reference property for any UML Type. The property, and its opposite end when there is
     * one, are made public before the name is set.
     */
    @Override
    public IAttribute createReference(IClass parent, String name, IClass type) throws InvalidEditingException {
        org.eclipse.uml2.uml.Class owner = (org.eclipse.uml2.uml.Class) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Class.class);
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(owner);
        EditingDomainUtil.checkEditingDomain(domain);

        Type refType = (Type) EditingDomainUtil.toUmlElement(type, Type.class);
        Property tempProp = UMLFactory.eINSTANCE.createProperty();
        tempProp.setName(name);
        boolean isNotDouble = NameUniquenessChecker.isUnique(domain, owner, tempProp);
        tempProp.destroy();
        if (!isNotDouble) {
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        Property element = PropertyFactory.createReferenceProperty(owner, refType);
        element.setVisibility(VisibilityKind.PUBLIC_LITERAL);
        Property oppProp = element.getOpposite();
        if (oppProp != null) {
            oppProp.setVisibility(VisibilityKind.PUBLIC_LITERAL);
        }
        element.setName(name);

        return (IAttribute) ElementConverter.getInstance().toApiElement(element);
    }

    @Override
    public IAttribute createReference(IClass parent, String name, String typeName)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createReference is not supported");
    }

    @Override
    public IConstraintProperty createConstraintProperty(IClass parent, String name, String typeName)
            throws InvalidEditingException {
        throw new UnsupportedOperationException("createConstraintProperty is not supported");
    }

    /**
     * The owner may be any Classifier. Name uniqueness is tested with a throwaway property.
     * ConstraintPropertyFactory then creates a composite property typed by the constraint block,
     * with the name passed straight in.
     */
    @Override
    public IConstraintProperty createConstraintProperty(IClass parent, String name, IConstraintBlock typeBlock)
            throws InvalidEditingException {
        Classifier owner = (Classifier) EditingDomainUtil.toUmlElement(parent, Classifier.class);
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(owner);
        EditingDomainUtil.checkEditingDomain(domain);

        Type blockType = (Type) EditingDomainUtil.toUmlElement(typeBlock, Type.class);
        Property tempProp = UMLFactory.eINSTANCE.createProperty();
        tempProp.setName(name);
        boolean isNotDouble = NameUniquenessChecker.isUnique(domain, owner, tempProp);
        tempProp.destroy();
        if (!isNotDouble) {
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        Property stereoProp = ConstraintPropertyFactory.createConstraintProperty(blockType, owner,
                AggregationKind.COMPOSITE_LITERAL, name);
        return (IConstraintProperty) ElementConverter.getInstance().toApiElement(stereoProp);
    }

    @Override
    public IClass createActor(IPackage parent, String name) throws InvalidEditingException {
        throw new UnsupportedOperationException("createActor is not supported");
    }

    /**
     * 要求要素を作成する
     *
     * @param parent 親要素<br>
     * @param name 作成する要求要素の名前<br>
     * @return IRequirement 要求要素インスタンス
     * @throws InvalidEditingException
     */
    @Override
    public IRequirement createRequirement(IPackage parent, String name)
            throws InvalidEditingException {
        // A requirement is a UML Class carrying the Requirement stereotype, built by the same
        // classifier path as blocks.
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype requirementStereotype = RequirementRelationChecks.getRequirementStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, requirementStereotype, name);
        return (IRequirement) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * 要求要素を作成する
     *
     * @param parent 親要素<br>
     * @param name 作成する要求要素の名前<br>
     * @return IRequirement 要求要素<br>
     * @throws InvalidEditingException
     */
    @Override
    public IRequirement createRequirement(IRequirement parent, String name)
            throws InvalidEditingException {
        // Nesting under another requirement works because the requirement's class is a Namespace.
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype requirementStereotype = RequirementRelationChecks.getRequirementStereotype(ns);
        Classifier element = this.createStereotypedClassifier(ns, requirementStereotype, name);
        return (IRequirement) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * テストケースを作成する<br>
     *
     * @param parent 親要素
     * @param name 作成するテストケース要素の名前
     * @return ITestCase テストケースインスタンス
     * @throws InvalidEditingException
     */
    @Override
    public ITestCase createTestCase(IPackage parent, String name) throws InvalidEditingException {
        // A test case is an OpaqueBehavior carrying the TestCase stereotype. Because a behaviour
        // is a Classifier in UML2, it reuses addStereotypedClassifier.
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype stereotype = RequirementRelationChecks.getTestCaseStereotype(ns);
        Classifier element = this.createStereotypedOpaqueBehavior(ns, stereotype, name);
        return (ITestCase) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * テストケースを作成する<br>
     *
     * @param parent 親要素<br>
     * @param name 作成するテストケース要素の名前<br>
     * @return ITestCase テストケースインスタンス<br>
     * @throws InvalidEditingException
     */
    @Override
    public ITestCase createTestCase(ITestCase parent, String name) throws InvalidEditingException {
        // This overload nests the new test case inside another test case's namespace.
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);
        Stereotype stereotype = RequirementRelationChecks.getTestCaseStereotype(ns);
        Classifier element = this.createStereotypedOpaqueBehavior(ns, stereotype, name);
        return (ITestCase) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * Only the element kind differs from createStereotypedClassifier; naming, the uniqueness check
     * and stereotype application are shared.
     */
    private Classifier createStereotypedOpaqueBehavior(Namespace parent, Stereotype stereotype, String name)
            throws InvalidEditingException {
        UMLFactory factory = UMLFactory.eINSTANCE;
        OpaqueBehavior element = factory.createOpaqueBehavior();
        return this.addStereotypedClassifier(parent, stereotype, name, element);
    }


    /**
     * DeriveReqtを作成する<br>
     *
     * @param fromElement 派生関係の始点要素
     * @param toElement 派生関係の終点要素
     * @param name 派生依存の名前
     * @return IDependency 派生依存インスタンス
     * @throws InvalidEditingException <br>
     * ・fromElement, toElementの何れかがnull<br>
     * ・fromElement, toElementが有効な要求要素でない<br>
     * ・fromElement, toElementが編集できないものである<br>
     */
    @Override
    public IDependency createDeriveReqtDependency(IRequirement fromElement, IRequirement toElement, String name)
            throws InvalidEditingException {
        if (fromElement == null || toElement == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
        // normalizeName runs before any type check, so it is applied to the name even when a later
        // check throws.
        String fixedName = NameUtil.normalizeName(name, 0);

        this.checkRequirementType(fromElement);
        this.checkRequirementType(toElement);
        // Beyond being requirements, both ends must be BlockElement instances, or illegalModelType
        // is raised.
        this.checkAllowedElement(fromElement);
        this.checkAllowedElement(toElement);

        if (this.isReadOnlyElement(fromElement) ||
                this.isReadOnlyElement(toElement)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }

        // The method reference is the step the command uses to apply the DeriveReqt stereotype to
        // the created relationship.
        return this.createDependencyWithRelation(fromElement, toElement, fixedName, RequirementRelationChecks::applyDeriveReqt);
    }

    /**
     * CopyDependencyを生成する<br>
     *
     * @param fromElement 始点要素
     * @param toElement 終点要素
     * @param name 作成するDependencyの名前
     * @return IDependency Copyステレオタイプ付きのDependencyインスタンス<br>
     * @throws InvalidEditingException <br>
     * ・fromElement, toElementの何れかがnull<br>
     * ・fromElement, toElementが有効な要求要素でない<br>
     * ・fromElement, toElementが編集できないものである<br>
     */
    @Override
    public IDependency createCopyDependency(final IRequirement fromElement, final IRequirement toElement, final String name)
            throws InvalidEditingException {
        if (fromElement == null || toElement == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        final String fixedName = NameUtil.normalizeName(name, 0);
        this.checkRequirementType(fromElement);
        this.checkRequirementType(toElement);
        checkAllowedElement(fromElement);
        checkAllowedElement(toElement);

        if (this.isReadOnlyElement(fromElement) ||
                this.isReadOnlyElement(toElement)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }

        // applyCopy is the step that stereotypes the created relationship as Copy.
        return this.createDependencyWithRelation(fromElement, toElement, fixedName, RequirementRelationChecks::applyCopy);
    }

    /**
     * Satisfyを生成する<br>
     *
     * @param fromElement 始点要素
     * @param toElement 終点要素
     * @param name 作成するDependencyの名前
     * @return IDependency Satisfyステレオタイプ付きのDependencyインスタンス<br>
     * @throws InvalidEditingException <br>
     * ・fromElement, toElementの何れかがnull<br>
     * ・fromElement, toElementが有効な要素でない<br>
     * ・fromElement, toElementが編集できないものである<br>
     */
    @Override
    public IDependency createSatisfyDependency(final IRequirement fromElement, final INamedElement toElement, final String name)
            throws InvalidEditingException {
        // Check arguments
        if (fromElement == null || toElement == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        final String fixedName = NameUtil.normalizeName(name, 0);

        this.checkRequirementType(fromElement);
        // The satisfying element may be a class, an interaction or an activity.
        this.checkClassifierType(toElement);
        checkAllowedElement(fromElement);
        checkAllowedElement(toElement);

        if (this.isReadOnlyElement(fromElement) ||
                this.isReadOnlyElement(toElement)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }

        // applySatisfy is the step that stereotypes the created relationship as Satisfy.
        return this.createDependencyWithRelation(fromElement, toElement, fixedName, RequirementRelationChecks::applySatisfy);
    }

    /**
     * Verifyを生成する<br>
     *
     * @param fromElement 始点要素
     * @param toElement 終点要素
     * @param name 作成するDependencyの名前
     * @return IDependency Verifyステレオタイプ付きのDependencyインスタンス<br>
     * @throws InvalidEditingException <br>
     * ・fromElement, toElementの何れかがnull<br>
     * ・fromElementが有効な要求要素でない、またはtoElementが有効なテストケースでない<br>
     * ・fromElement, toElementが編集できないものである<br>
     */
    @Override
    public IDependency createVerifyDependency(final IRequirement fromElement, final ITestCase toElement, final String name)
            throws InvalidEditingException {
        // Check arguments
        if (fromElement == null || toElement == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        final String fixedName = NameUtil.normalizeName(name, 0);

        this.checkRequirementType(fromElement);
        // The second end must be a test case, unlike the other relations, whose second end is a
        // requirement or a classifier.
        this.checkTestCaseType(toElement);
        checkAllowedElement(fromElement);
        checkAllowedElement(toElement);

        if (this.isReadOnlyElement(fromElement) ||
                this.isReadOnlyElement(toElement)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }

        // applyVerify is the step that stereotypes the created relationship as Verify.
        return this.createDependencyWithRelation(fromElement, toElement, fixedName, RequirementRelationChecks::applyVerify);
    }

    /**
     * Refineを生成する<br>
     *
     * @param fromElement 始点要素
     * @param toElement 終点要素
     * @param name 作成するDependencyの名前
     * @return IDependency Refineステレオタイプ付きのDependencyインスタンス<br>
     * @throws InvalidEditingException <br>
     * ・fromElement, toElementの何れかがnull<br>
     * ・fromElement, toElementが有効な要素でない<br>
     * ・fromElement, toElementが編集できないものである<br>
     */
    @Override
    public IDependency createRefineDependency(final IRequirement fromElement, final INamedElement toElement, final String name)
            throws InvalidEditingException {
        // Check arguments
        if (fromElement == null || toElement == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        final String fixedName = NameUtil.normalizeName(name, 0);

        this.checkRequirementType(fromElement);
        // As with Satisfy, the refining element may be a class, an interaction or an activity.
        this.checkClassifierType(toElement);
        checkAllowedElement(fromElement);
        checkAllowedElement(toElement);

        if (this.isReadOnlyElement(fromElement) ||
                this.isReadOnlyElement(toElement)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }

        // applyRefine is the step that stereotypes the created relationship as Refine.
        return this.createDependencyWithRelation(fromElement, toElement, fixedName, RequirementRelationChecks::applyRefine);
    }

    /**
     * Traceを生成する<br>
     *
     * @param fromElement 始点要素
     * @param toElement 終点要素
     * @param name 作成するDependencyの名前
     * @return IDependency Traceステレオタイプ付きのDependencyインスタンス<br>
     * @throws InvalidEditingException <br>
     * ・fromElement, toElementの何れかがnull<br>
     * ・fromElement, toElementが有効な要求要素でない<br>
     * ・fromElement, toElementが編集できないものである<br>
     */
    @Override
    public IDependency createTraceDependency(final IRequirement fromElement, final IRequirement toElement, final String name)
            throws InvalidEditingException {
        // Check arguments
        if (fromElement == null || toElement == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }

        final String fixedName = NameUtil.normalizeName(name, 0);
        this.checkRequirementType(fromElement);
        this.checkRequirementType(toElement);
        checkAllowedElement(fromElement);
        checkAllowedElement(toElement);

        if (this.isReadOnlyElement(fromElement) ||
                this.isReadOnlyElement(toElement)) {
            throw new InvalidEditingException("readOnly", "Target is read-only.");
        }

        // applyTrace is the step that stereotypes the created relationship as Trace.
        return this.createDependencyWithRelation(fromElement, toElement, fixedName, RequirementRelationChecks::applyTrace);
    }

    /**
     * Both ends must be ElementAdapter instances. CreateAbstractionCommand runs on the project
     * model with ext as the step that stereotypes the new relationship, and the created element is
     * read back as a Dependency. A non-null name is set directly. A TransactionException becomes
     * badTransaction, and any other exception, such as a failed cast, becomes hasException
     * carrying the original message.
     */
    private IDependency createDependencyWithRelation(INamedElement fromElement, INamedElement toElement,
                                                     String name, BiConsumer<DirectedRelationship, EObject> ext)
            throws InvalidEditingException {
        IDependency dependency = null;

        net.astah.golf.model.ProjectModel system = ApplicationHolder.INSTANCE.getProjectContext().model;
        try {
            CreateRelationCommand command = new CreateAbstractionCommand(ext);
            Element from = (Element) ((ElementAdapter) fromElement).getUmlElement();
            Element to = (Element) ((ElementAdapter) toElement).getUmlElement();
            command.setSource(from);
            command.setTarget(to);
            command.executeOn(system);

            Dependency element = (Dependency) command.getCreatedElement();
            if (name != null)
                element.setName(name);

            dependency = (IDependency) ElementConverter.getInstance().toApiElement(element);
        } catch (net.astah.golf.model.TransactionException ex) {
            throw new InvalidEditingException("badTransaction", "Transaction should be set.");
        } catch (Exception ex) {
            throw new InvalidEditingException("hasException", ex.getMessage());
        }

        return dependency;
    }

    /**
     * A null element returns silently because callers have already rejected nulls; any element
     * that is not a BlockElement raises illegalModelType.
     */
    private void checkAllowedElement(IElement element) throws InvalidEditingException {
        if (element == null) return;

        if (!(element instanceof BlockElement)) {
            throw new InvalidEditingException("illegalModelType", "Please check the model type.");
        }
    }

    /**
     * Only an IClass, an IInteraction or an IActivity is accepted as the target of Satisfy and
     * Refine.
     */
    private void checkClassifierType(INamedElement element) throws InvalidEditingException {
        if (!(element instanceof IClass || element instanceof IInteraction || element instanceof IActivity))
            throw new InvalidEditingException("illegalModelType", "Please check the model type.");
    }

    private void checkRequirementType(INamedElement element) throws InvalidEditingException {
        if (!(element instanceof IRequirement))
            throw new InvalidEditingException("illegalModelType", "Please check the model type.");
    }

    private void checkTestCaseType(INamedElement element) throws InvalidEditingException {
        if (!(element instanceof ITestCase))
            throw new InvalidEditingException("illegalModelType", "Please check the model type.");
    }

    /**
     * 列挙値要素を作成する
     *
     * @param parent 親要素<br>
     * @param name 作成する列挙値要素の名前<br>
     * @return IEnumerationValueType 列挙値要素<br>
     * @throws InvalidEditingException <br>
     * ・parentが読み取り専用の場合<br>
     * ・nameが空の場合<br>
     */
    @Override
    public IEnumerationValueType createEnumeration(IPackage parent, String name) throws InvalidEditingException {
        // The parent is converted before the read-only test, so a parent that cannot become a
        // Namespace fails on conversion first. The enumeration receives the same ValueType
        // stereotype as createValueType.
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);

        if (this.isReadOnlyElement(parent))
            throw new InvalidEditingException("readOnly", "Target is read-only.");

        Stereotype enumStereotype = BindingChecks.getValueTypeStereotype(ns);
        Enumeration element = this.createStereotypedEnumeration(ns, enumStereotype, name);
        return (IEnumerationValueType) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * 列挙値要素を作成する
     *
     * @param parent 親要素<br>
     * @param name 作成する列挙値要素の名前<br>
     * @return IEnumerationValueType 列挙値要素<br>
     * @throws InvalidEditingException <br>
     * ・parentが読み取り専用の場合<br>
     * ・nameが空の場合<br>
     */
    @Override
    public IEnumerationValueType createEnumeration(IBlock parent, String name) throws InvalidEditingException {
        // This is the block-owned variant of createEnumeration and has the same order of checks.
        Namespace ns = (Namespace) EditingDomainUtil.toUmlElement(parent, Namespace.class);

        if (this.isReadOnlyElement(parent))
            throw new InvalidEditingException("readOnly", "Target is read-only.");

        Stereotype enumStereotype = BindingChecks.getValueTypeStereotype(ns);
        Enumeration element = this.createStereotypedEnumeration(ns, enumStereotype, name);
        return (IEnumerationValueType) ElementConverter.getInstance().toApiElement(element);
    }

    /**
     * The emptiness test here replaces NameUtil.validateName: a null or empty name raises
     * noNameError while the new enumeration is still detached. The rest matches
     * createStereotypedDataType, a uniqueness test and then one ApplyStereotypeCommand, with null
     * returned on failure.
     */
    private Enumeration createStereotypedEnumeration(Namespace ns, Stereotype stereotype, String name)
            throws InvalidEditingException {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(ns);
        Enumeration element = UMLFactory.eINSTANCE.createEnumeration();
        if (name == null || name.isEmpty())
            throw new InvalidEditingException("noNameError", "Name of the element should be input.");

        element.setName(name);
        if (!NameUniquenessChecker.isUnique(domain, ns, element)) {
            element.destroy();
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }

        Command command = new ApplyStereotypeCommand(domain, ns, element, stereotype);
        return (CommandExecutor.execute(domain, command) ? element : null);
    }
}
