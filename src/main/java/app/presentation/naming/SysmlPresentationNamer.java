/*
 * Names a presentation for SysML structure diagrams by trying element checks for block
 * stereotypes, value types and measurement instances first, then the presentation's class in a
 * fixed order, and returning the first match. Connectors are named ItemFlow when an information
 * flow that passes the item-flow check lists them as its realizing connector. Dependencies are
 * split first by UML2 element class and then by relation checks on abstractions. The shared
 * instance comes from getInstance, and unrecognised presentations go to the inherited
 * defaultTypeName.
 */
package app.presentation.naming;

import net.astah.jmodel.AssociationPresentation;
import net.astah.jmodel.ClassifierPresentation;
import net.astah.jmodel.ConnectorPresentation;
import net.astah.jmodel.DependencyPresentation;
import net.astah.jmodel.ExtendPresentation;
import net.astah.jmodel.FramePresentation;
import net.astah.jmodel.GeneralizationPresentation;
import net.astah.jmodel.IncludePresentation;
import net.astah.jmodel.InstanceSpecificationLinkPresentation;
import net.astah.jmodel.InstanceSpecificationPresentation;
import net.astah.jmodel.ModelPresentation;
import net.astah.jmodel.PackagePresentation;
import net.astah.jmodel.PortPresentation;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.TemplateBindingPresentation;
import net.astah.jmodel.UseCasePresentation;
import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.blocks.ValueType;
import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;
import net.astah.sysml15.sysml.notation.PartPresentation;
import net.astah.sysml15.sysml.portsandflows.InterfaceBlock;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.AssociationClass;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.Usage;

import modelquery.ElementFeatures;

public class SysmlPresentationNamer extends PresentationNamer {

	/**
	 * Built once at class load; the private constructor keeps this the only instance.
	 */
	private static final SysmlPresentationNamer instance = new SysmlPresentationNamer();

	private SysmlPresentationNamer() {
	}

	public static PresentationNamer getInstance() {
		return instance;
	}

	@Override
	public String typeName(Presentation presentation) {
		EObject element = presentation.getModelElement();

		// Each stereotype test is paired with an element-kind test, so a block stereotype on some
		// other kind of element yields no block name. InterfaceBlock and ConstraintBlock come
		// before Block so the specific name wins when an element passes both.
		if (element instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(element, InterfaceBlock.class)) {
			return "InterfaceBlock";
		}
		if (element instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(element, ConstraintBlock.class)) {
			return "ConstraintBlock";
		}

		if (element instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(element, Block.class)) {
			return "Block";
		}

		if (element instanceof DataType && StereotypeChecks.hasStereotype(element, ValueType.class)) {
			return "ValueType";
		}
		// These element checks run before the presentation checks, so an instance specification
		// passing the unit check is named Unit even when it is shown by an
		// InstanceSpecificationPresentation.
		if (element instanceof InstanceSpecification
				&& MeasurementChecks.isUnit((InstanceSpecification) element)) {
			return "Unit";
		}
		if (element instanceof InstanceSpecification
				&& MeasurementChecks.isQuantityKind((InstanceSpecification) element)) {
			return "QuantityKind";
		}

		if (presentation instanceof PackagePresentation) {
			if (presentation instanceof ModelPresentation) {
				return "Model";
			}
			return "Package";
		}
		if (presentation instanceof ConnectorPresentation) {
			// a connector realizing an item flow is shown as that flow
			for (InformationFlow flow : ElementFeatures.getReferrers(element,
					UMLPackage.Literals.INFORMATION_FLOW__REALIZING_CONNECTOR,
					InformationFlow.class)) {
				// The first qualifying flow wins; with no referring flow, or none passing the
				// check, the result is Connector.
				if (InformationFlowHelper.isItemFlow(flow)) {
					return "ItemFlow";
				}
			}
			return "Connector";
		}

		if (presentation instanceof PartPresentation) {
			return "Part";
		}

		if (presentation instanceof PortPresentation) {
			return "Port";
		}

		if (presentation instanceof UseCasePresentation) {
			return "UseCase";
		}

		if (presentation instanceof ClassifierPresentation) {
			if (element instanceof AssociationClass) {
				return "AssociationClass";
			}
			// Display style 1 names the classifier StructuredClass, and any other value gives
			// Class.
			if (((ClassifierPresentation) presentation).getDisplayStyle() == 1) {
				return "StructuredClass";
			}
			return "Class";
		}

		if (presentation instanceof AssociationPresentation) {
			if (element instanceof AssociationClass) {
				return "AssociationClass";
			}
			return "Association";
		}

		if (presentation instanceof GeneralizationPresentation) {
			return "Generalization";
		}

		if (presentation instanceof DependencyPresentation) {
			// A UML2 Realization is also an Abstraction, so it is tested first. An abstraction
			// passing none of the relation checks falls through to Dependency.
			if (element instanceof Realization) {
				return "Realization";
			} else if (element instanceof Usage) {
				return "Usage";
			} else if (element instanceof Abstraction) {
				Abstraction abstraction = (Abstraction) element;
				// The first match wins and Trace is tried last; for example, an abstraction
				// accepted by both the Verify and the Trace checks is named Verify.
				if (AbstractionAdder.isAllocate(abstraction)) {
					return "Allocate";
				} else if (RequirementRelationChecks.isDeriveReqt(abstraction)) {
					return "DeriveReqt";
				} else if (RequirementRelationChecks.isCopy(abstraction)) {
					return "Copy";
				} else if (RequirementRelationChecks.isSatisfy(abstraction)) {
					return "Satisfy";
				} else if (RequirementRelationChecks.isVerify(abstraction)) {
					return "Verify";
				} else if (RequirementRelationChecks.isRefine(abstraction)) {
					return "Refine";
				} else if (RequirementRelationChecks.isTrace(abstraction)) {
					return "Trace";
				}
			}

			return "Dependency";
		}

		if (presentation instanceof TemplateBindingPresentation) {
			return "TemplateBinding";
		}

		// Links are tested before instance specification presentations, so a link presentation
		// that is also of that kind is named Link.
		if (presentation instanceof InstanceSpecificationLinkPresentation) {
			return "Link";
		}

		if (presentation instanceof InstanceSpecificationPresentation) {
			return "InstanceSpecification";
		}

		if (presentation instanceof ExtendPresentation) {
			return "Extend";
		}

		if (presentation instanceof IncludePresentation) {
			return "Include";
		}

		if (presentation instanceof FramePresentation) {
			return "Frame";
		}

		// Presentations matching no branch above get the inherited default name.
		return defaultTypeName(presentation);
	}
}
