/*
 * Maps a diagram presentation to a short type-name string by testing its model element and then
 * the presentation's own class in a fixed order, returning the first name that matches. The
 * element-side checks for SysML stereotypes and measurement instances run first. A stereotyped
 * class is therefore named by its stereotype, even though its presentation would also match the
 * classifier branch further down. One shared instance is reached through getInstance, and anything
 * no branch recognises goes to the inherited defaultTypeName.
 */
package app.presentation.naming;

import net.astah.jmodel.AssociationPresentation;
import net.astah.jmodel.ClassifierPresentation;
import net.astah.jmodel.DependencyPresentation;
import net.astah.jmodel.ExtendPresentation;
import net.astah.jmodel.FramePresentation;
import net.astah.jmodel.GeneralizationPresentation;
import net.astah.jmodel.IncludePresentation;
import net.astah.jmodel.ModelPresentation;
import net.astah.jmodel.PackagePresentation;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.TemplateBindingPresentation;
import net.astah.jmodel.UseCasePresentation;
import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.blocks.ValueType;
import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;
import net.astah.sysml15.sysml.portsandflows.InterfaceBlock;
import net.astah.sysml15.sysml.requirements.Requirement;
import net.astah.sysml15.sysml.requirements.TestCase;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.AssociationClass;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.Usage;

public class MinimalPresentationNamer extends PresentationNamer {

	/**
	 * Built once when the class loads; the private constructor keeps getInstance handing out only
	 * this object.
	 */
	private static final MinimalPresentationNamer instance = new MinimalPresentationNamer();

	private MinimalPresentationNamer() {
	}

	public static PresentationNamer getInstance() {
		return instance;
	}

	@Override
	public String typeName(Presentation presentation) {
		EObject element = presentation.getModelElement();

		if (element instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(element, Requirement.class)) {
			return "Requirement";
		}

		if (element instanceof Behavior && StereotypeChecks.hasStereotype(element, TestCase.class)) {
			return "TestCase";
		}

		// InterfaceBlock and ConstraintBlock are tested before Block so that, if an element passes
		// both one of them and the Block check, the more specific name is returned.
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

		// Unit is tried before QuantityKind, so an instance specification passing both checks is
		// named Unit.
		if (element instanceof InstanceSpecification
				&& MeasurementChecks.isUnit((InstanceSpecification) element)) {
			return "Unit";
		}

		if (element instanceof InstanceSpecification
				&& MeasurementChecks.isQuantityKind((InstanceSpecification) element)) {
			return "QuantityKind";
		}

		if (presentation instanceof PackagePresentation) {
			// Nested in the package branch so a model presentation that is also a package
			// presentation gets Model instead of Package.
			if (presentation instanceof ModelPresentation) {
				return "Model";
			}
			return "Package";
		}

		if (presentation instanceof UseCasePresentation) {
			return "UseCase";
		}

		if (presentation instanceof ClassifierPresentation) {
			// Both the classifier and the association branch name an AssociationClass element
			// AssociationClass, so either view of that element yields the same name.
			if (element instanceof AssociationClass) {
				return "AssociationClass";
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
			// In the UML2 metamodel a Realization is also an Abstraction, so it must be tested
			// before the Abstraction branch or it would be run through the relation checks.
			if (element instanceof Realization) {
				return "Realization";
			} else if (element instanceof Usage) {
				return "Usage";
			} else if (element instanceof Abstraction) {
				Abstraction abstraction = (Abstraction) element;
				// The first accepting check wins and Trace is tried last; for example, an
				// abstraction passing both the Copy and the Trace checks is named Copy.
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

		if (presentation instanceof UseCasePresentation) {
			return "UseCase";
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

		// Any presentation that none of the branches above accepts is named by the inherited
		// default.
		return defaultTypeName(presentation);
	}
}
