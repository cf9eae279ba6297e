/*
 * Turns EMF model objects into API wrapper objects, picking the wrapper class from the object's
 * UML metaclass and its applied SysML stereotypes. createEntity sends UML elements through the
 * UMLSwitch case methods overridden here, and SysML diagrams and requirement tables through a
 * static notation switch that also gives each diagram wrapper a namer. Inside each case the
 * stereotype tests run in a fixed order, so the first match decides the wrapper. A case that
 * returns its superclass result (null in the generated switch) lets doSwitch go on to the more
 * general cases of the object's type hierarchy. The factory reports a priority one below
 * ProjectFactory's.
 */
package app.presentation.naming;

import com.change_vision.jude.api.imp.EntityFactory;
import com.change_vision.jude.api.inf.model.IElement;

import net.astah.sysml15.sysml.blocks.BlocksPackage;
import net.astah.sysml15.sysml.constraintblocks.ConstraintBlocksPackage;
import net.astah.sysml15.sysml.notation.SysMLBlockDefinitionDiagram;
import net.astah.sysml15.sysml.notation.SysMLDiagram;
import net.astah.sysml15.sysml.notation.SysMLInternalBlockDiagram;
import net.astah.sysml15.sysml.notation.SysMLParametricDiagram;
import net.astah.sysml15.sysml.notation.SysMLRequirementDiagram;
import net.astah.sysml15.sysml.notation.SysMLRequirementTable;
import net.astah.sysml15.sysml.notation.SysMLUseCaseDiagram;
import net.astah.sysml15.sysml.portsandflows.PortsAndFlowsPackage;
import net.astah.sysml15.sysml.requirements.RequirementsPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.OpaqueBehavior;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.util.UMLSwitch;

public class ElementFactory extends UMLSwitch<Object> implements EntityFactory {
	/**
	 * One less than ProjectFactory.DEFAULT_PRIORITY, so 1000 - 1 = 999.
	 */
	public static final int MAX_PRIORITY = ProjectFactory.DEFAULT_PRIORITY - 1;
	/**
	 * A single static switch shared by every factory instance, used only for diagrams and
	 * requirement tables. Each diagram kind is paired with its own namer singleton.
	 */
	private static SysmlNotationSwitch<Object> diagramSwitch = new SysmlNotationSwitch<Object>() {

		// The cast is needed because setNamer is called through DiagramBase, while the local
		// variable is declared as IElement.
		public IElement createDiagram(SysMLUseCaseDiagram diagram) {
			IElement diagramImpl = new UseCaseDiagram(diagram);
			((DiagramBase) diagramImpl).setNamer(ElementTypeNamer.getInstance());
			return diagramImpl;
		}

		// Requirement tables are wrapped without a namer, unlike the diagram kinds.
		public IElement createTable(SysMLRequirementTable table) {
			return new RequirementTable(table);
		}

		public IElement createDiagram(SysMLRequirementDiagram diagram) {
			IElement diagramImpl = new RequirementDiagram(diagram);
			((DiagramBase) diagramImpl).setNamer(MinimalPresentationNamer.getInstance());
			return diagramImpl;
		}

		public IElement createDiagram(SysMLParametricDiagram diagram) {
			IElement diagramImpl = new ParametricDiagram(diagram);
			((DiagramBase) diagramImpl)
					.setNamer(VisibilityPresentationNamer.getInstance());
			return diagramImpl;
		}

		public IElement createDiagram(SysMLInternalBlockDiagram diagram) {
			IElement diagramImpl = new InternalBlockDiagram(diagram);
			((DiagramBase) diagramImpl)
					.setNamer(RequirementPresentationNamer.getInstance());
			return diagramImpl;
		}

		public IElement createDiagram(SysMLBlockDefinitionDiagram diagram) {
			IElement diagramImpl = new BlockDefinitionDiagram(diagram);
			((DiagramBase) diagramImpl)
					.setNamer(SysmlPresentationNamer.getInstance());
			return diagramImpl;
		}

		// The case methods only delegate, and Java overload resolution on the static parameter
		// type chooses the matching createDiagram.
		@Override
		public Object caseSysMLUseCaseDiagram(SysMLUseCaseDiagram diagram) {
			return createDiagram(diagram);
		}

		@Override
		public Object caseSysMLRequirementTable(SysMLRequirementTable table) {
			return createTable(table);
		}

		@Override
		public Object caseSysMLRequirementDiagram(SysMLRequirementDiagram diagram) {
			return createDiagram(diagram);
		}

		@Override
		public Object caseSysMLParametricDiagram(SysMLParametricDiagram diagram) {
			return createDiagram(diagram);
		}

		@Override
		public Object caseSysMLInternalBlockDiagram(SysMLInternalBlockDiagram diagram) {
			return createDiagram(diagram);
		}

		@Override
		public Object caseSysMLBlockDefinitionDiagram(SysMLBlockDefinitionDiagram diagram) {
			return createDiagram(diagram);
		}
	};

	public int getPriority() {
		return MAX_PRIORITY;
	}

	@Override
	public Object createEntity(EObject object) {
		// UML elements are tested first; only other objects are checked against the diagram and
		// table types. Anything else yields null.
		if (object instanceof Element) {
			return doSwitch(object);
		}
		if (object instanceof SysMLDiagram || object instanceof SysMLRequirementTable) {
			return diagramSwitch.doSwitch(object);
		}
		return null;
	}

	@Override
	public Object caseClass(org.eclipse.uml2.uml.Class object) {
        // A Block wins over Requirement, so a class carrying both stereotypes becomes a block
        // wrapper. Within blocks, InterfaceBlock is tested before ConstraintBlock, and the plain
        // BlockImpl is the fallback.
        if (StereotypeChecks.hasStereotype(object,BlocksPackage.Literals.BLOCK)) {
            if (StereotypeChecks.hasStereotype(object, PortsAndFlowsPackage.Literals.INTERFACE_BLOCK)) {
                return new InterfaceBlockImpl(object);
            }
            if (StereotypeChecks.hasStereotype(object, ConstraintBlocksPackage.Literals.CONSTRAINT_BLOCK)) {
                return new ConstraintBlockImpl(object);
            }
            return new BlockImpl(object);
        }
        if (StereotypeChecks.hasStereotype(object, RequirementsPackage.Literals.REQUIREMENT)) {
            return new RequirementElement(object);
        }
		return super.caseClass(object);
	}

	@Override
	public Object caseOpaqueBehavior(OpaqueBehavior object) {
		if(StereotypeChecks.hasStereotype(object, RequirementsPackage.Literals.TEST_CASE)) {
			return new TestCaseImpl(object);
		}
		return super.caseOpaqueBehavior(object);
	}
	
	@Override
	public Object caseEnumeration(Enumeration object) {
		// EMF tries this case before caseDataType because Enumeration is a DataType. An
		// enumeration without ValueType returns null here, reaches caseDataType, fails the same
		// test there, and goes on.
		if (StereotypeChecks.hasStereotype(object, BlocksPackage.Literals.VALUE_TYPE)) {
			return new EnumerationValueType(object);
		}
		return super.caseEnumeration(object);
	}

	@Override
	public Object caseDataType(DataType object) {
		if (StereotypeChecks.hasStereotype(object, BlocksPackage.Literals.VALUE_TYPE)) {
			return new ValueTypeImpl(object);
		}
		return super.caseDataType(object);
	}
	
	@Override
	public Object caseEnumerationLiteral(EnumerationLiteral object) {
		// Always returns a wrapper, so literals never fall through to more general cases.
		return new EnumerationLiteralElement(object);
	}
	
	@Override
	public Object caseInstanceSpecification(InstanceSpecification object) {
		// Quantity kind is checked before unit, then stereotyped instance. The plain InstanceBase
		// fallback means this case never returns null.
		if (MeasurementChecks.isQuantityKind(object)) {
			return new QuantityKind(object);
		}
		if (MeasurementChecks.isUnit(object)) {
			return new Unit(object);
		}
		if (SlotHelper.isStereotypedInstance(object)) {
			return new InstanceWithStereotype(object);
		}
		return new InstanceBase(object);
	}
	
	@Override
	public Object caseSlot(Slot object) {
		if (SlotHelper.isStereotypedSlot(object)) {
			return new SlotWithStereotype(object);
		}
		return new SlotElement(object);
	}
	
	/**
	 * Port is a subtype of Property, and this case never returns null, so ports never reach
	 * caseProperty below.
	 */
	@Override
	public Object casePort(Port object) {
		return new PortAdapter(object);
	}

	@Override
	public Object caseProperty(Property object) {
		// The first test that matches wins. The value-type-property and value-attribute tests also
		// require an owner kind (DataType or Class). When the test passes but the owner does not
		// fit, control moves on to the value-property test.
		if (ModelTypeChecker.isFlowProperty(object)) {
			return new FlowPropertyImpl(object);
		}
		if (ConstraintChecks.isConstraintProperty(object)) {
			return new ConstraintProperty(object);
		}
		if (ConstraintChecks.isConstraintParameter(object)) {
			return new ConstraintParameter(object);
		}
		if (ConstraintChecks.isValueTypeProperty(object)) {
			if (object.getOwner() instanceof DataType) {
				return new ValueTypeProperty(object);
			}
		}
		if (ConstraintChecks.isValueAttribute(object)) {
			if (object.getOwner() instanceof org.eclipse.uml2.uml.Class) {
				return new ValueAttribute(object);
			}
		}
		if (ModelTypeChecker.INSTANCE.isValueProperty(object)) {
			return new ValueProperty(object);
		}
		return super.caseProperty(object);
	}
	
	@Override
	public Object caseConnector(Connector object) {
		if (BindingChecks.isBindingConnector(object)) {
			return new BindingConnector(object);
		}
		return super.caseConnector(object);
	}
	
	@Override
	public Object caseInformationFlow(InformationFlow object){
		if (InformationFlowHelper.isItemFlow(object)) {
			return new ItemFlowImpl(object);
		}
		return super.caseInformationFlow(object);
	}
}
