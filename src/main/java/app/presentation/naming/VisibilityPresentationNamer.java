/*
 * Names presentations for constraint and property views, and exposes three visibility flags of
 * constraint-parameter presentations as string properties. typeName tests stereotypes first, then
 * measurement instances, then presentation kinds. It inserts BindingConnector, ConstraintProperty,
 * ConstraintParameter and ValueProperty ahead of the part and port checks. getProperties and
 * setProperty extend the inherited property map. For a constraint parameter they read or write
 * name, base and multiplicity visibility through VisibilityAccess, accepting only the exact
 * strings true and false, and every other case goes to the superclass.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

import java.util.HashMap;

import net.astah.jmodel.AssociationPresentation;
import net.astah.jmodel.ClassifierPresentation;
import net.astah.jmodel.ConnectorPresentation;
import net.astah.jmodel.DependencyPresentation;
import net.astah.jmodel.ExtendPresentation;
import net.astah.jmodel.FramePresentation;
import net.astah.jmodel.GeneralizationPresentation;
import net.astah.jmodel.IncludePresentation;
import net.astah.jmodel.ModelPresentation;
import net.astah.jmodel.PackagePresentation;
import net.astah.jmodel.PortPresentation;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.RealizationPresentation;
import net.astah.jmodel.TemplateBindingPresentation;
import net.astah.jmodel.UsagePresentation;
import net.astah.jmodel.UseCasePresentation;
import net.astah.sysml15.sysml.allocations.Allocate;
import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.blocks.ValueType;
import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;
import net.astah.sysml15.sysml.notation.ConstraintPropertyPresentation;
import net.astah.sysml15.sysml.notation.PartPresentation;
import net.astah.sysml15.sysml.portsandflows.InterfaceBlock;
import net.astah.sysml15.sysml.requirements.Copy;
import net.astah.sysml15.sysml.requirements.DeriveReqt;
import net.astah.sysml15.sysml.requirements.Refine;
import net.astah.sysml15.sysml.requirements.Requirement;
import net.astah.sysml15.sysml.requirements.Satisfy;
import net.astah.sysml15.sysml.requirements.TestCase;
import net.astah.sysml15.sysml.requirements.Trace;
import net.astah.sysml15.sysml.requirements.Verify;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.AssociationClass;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

import modelquery.ElementFeatures;

public class VisibilityPresentationNamer extends PresentationNamer {

	/**
	 * Shared instance created at class load; the private constructor prevents others.
	 */
	private static PresentationNamer instance = new VisibilityPresentationNamer();

	private VisibilityPresentationNamer() {
	}

	public static PresentationNamer getInstance() {
		return instance;
	}

	@Override
	public String typeName(Presentation presentation) {
		EObject element = presentation.getModelElement();

		if (StereotypeChecks.hasStereotype(element, ConstraintBlock.class)) {
			// The cast relies on a ConstraintBlock-stereotyped element being shown through a
			// ClassifierPresentation. Display style 1 gives ParentConstraintBlock and any other
			// value the plain name, and the InterfaceBlock and Block checks below split the same
			// way.
			if (((ClassifierPresentation) presentation).getDisplayStyle() == 1) {
				return "ParentConstraintBlock";
			} else {
				return "ConstraintBlock";
			}
		}

		if (StereotypeChecks.hasStereotype(element, InterfaceBlock.class)) {
			if (((ClassifierPresentation) presentation).getDisplayStyle() == 1) {
				return "ParentInterfaceBlock";
			} else {
				return "InterfaceBlock";
			}
		}

		if (StereotypeChecks.hasStereotype(element, Block.class)) {
			if (((ClassifierPresentation) presentation).getDisplayStyle() == 1) {
				return "ParentBlock";
			} else {
				return "Block";
			}
		}

		if (StereotypeChecks.hasStereotype(element, ValueType.class)) {
			return "ValueType";
		}

		// Measurement checks precede all presentation-kind tests, so an instance specification
		// passing the unit check is named Unit regardless of its presentation.
		if (element instanceof InstanceSpecification
				&& MeasurementChecks.isUnit((InstanceSpecification) element)) {
			return "Unit";
		}

		if (element instanceof InstanceSpecification
				&& MeasurementChecks.isQuantityKind((InstanceSpecification) element)) {
			return "QuantityKind";
		}

		// Requirement and TestCase are tested by stereotype alone, after the block checks. An
		// element passing both a block check and the Requirement check is therefore named as a
		// block.
		if (StereotypeChecks.hasStereotype(element, Requirement.class)) {
			return "Requirement";
		}

		if (StereotypeChecks.hasStereotype(element, TestCase.class)) {
			return "TestCase";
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
				if (InformationFlowHelper.isItemFlow(flow)) {
					return "ItemFlow";
				}
			}
			// Tested only after the item-flow loop, so a connector that realizes an item flow is
			// named ItemFlow even if it is also a binding connector. The cast relies on a
			// ConnectorPresentation's element being a Connector.
			if (BindingChecks.isBindingConnector(((Connector) presentation.getModelElement()))) {
				return "BindingConnector";
			}
			return "Connector";
		}

		if (presentation instanceof ConstraintPropertyPresentation) {
			return "ConstraintProperty";
		}

		// ConstraintParameter and ValueProperty are element tests placed before the
		// PartPresentation and PortPresentation checks. A part or port presentation whose element
		// passes either test is named by that test instead.
		if (ConstraintChecks.isConstraintParameter(element)) {
			return "ConstraintParameter";
		}

		if (element instanceof Property
				&& ModelTypeChecker.INSTANCE.isValueProperty(((Property) element))) {
			return "ValueProperty";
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
			if (presentation.getModelElement() instanceof AssociationClass) {
				return "AssociationClass";
			}
			if (((ClassifierPresentation) presentation).getDisplayStyle() == 1) {
				return "StructuredClass";
			}
			return "Class";
		}

		// An association presentation whose element is neither an AssociationClass nor an
		// Association skips every remaining else-if branch and ends at defaultTypeName.
		if (presentation instanceof AssociationPresentation) {
			if (presentation.getModelElement() instanceof AssociationClass) {
				return "AssociationClass";
			} else if (presentation.getModelElement() instanceof Association) {
				return "Association";
			}
		} else if (presentation instanceof GeneralizationPresentation) {
			return "Generalization";
		} else if (presentation instanceof UsagePresentation) {
			return "Usage";
		} else if (presentation instanceof RealizationPresentation) {
			return "Realization";
		}
		else if (presentation instanceof DependencyPresentation) {
			// The first matching stereotype wins and Trace is last, so an element with both Refine
			// and Trace is named Refine.
			if (StereotypeChecks.hasStereotype(element, Allocate.class)) {
				return "Allocate";
			} else if (StereotypeChecks.hasStereotype(element, DeriveReqt.class)) {
				return "DeriveReqt";
			} else if (StereotypeChecks.hasStereotype(element, Copy.class)) {
				return "Copy";
			} else if (StereotypeChecks.hasStereotype(element, Satisfy.class)) {
				return "Satisfy";
			} else if (StereotypeChecks.hasStereotype(element, Verify.class)) {
				return "Verify";
			} else if (StereotypeChecks.hasStereotype(element, Refine.class)) {
				return "Refine";
			} else if (StereotypeChecks.hasStereotype(element, Trace.class)) {
				return "Trace";
			}
			return "Dependency";
		} else if (presentation instanceof TemplateBindingPresentation) {
			return "TemplateBinding";
		} else if (presentation instanceof ExtendPresentation) {
			return "Extend";
		} else if (presentation instanceof IncludePresentation) {
			return "Include";
		} else if (presentation instanceof FramePresentation) {
			return "Frame";
		}

		return defaultTypeName(presentation);
	}

	@Override
	public HashMap<String, String> getProperties(Presentation presentation) {
		// Starts from the inherited map and adds the three visibility keys only for an element
		// passing the constraint-parameter check. The values are true or false from
		// String.valueOf, the same spelling setProperty accepts.
		HashMap<String, String> properties = super.getProperties(presentation);
		if (ConstraintChecks.isConstraintParameter(presentation.getModelElement())) {
			properties.put("name_visibility",
					String.valueOf(VisibilityAccess.isNameVisible(presentation)));
			properties.put("base_visibility",
					String.valueOf(VisibilityAccess.isBaseVisible(presentation)));
			properties.put(
					"multiplicity_visibility",
					String.valueOf(VisibilityAccess.isMultiplicityVisible(presentation)));
		}
		return properties;
	}

	@Override
	public void setProperty(Presentation presentation, String key, String value)
			throws InvalidEditingException {
		// For a constraint parameter, the three visibility keys are handled here and each returns
		// without calling the superclass. Any other key on such an element, and every key on other
		// elements, reaches super.setProperty below.
		if (ConstraintChecks.isConstraintParameter(presentation.getModelElement())) {
			switch (key) {
			case "name_visibility":
				// The comparison is exact and case-sensitive, so TRUE or an empty string raises
				// InvalidEditingException before any flag changes. A null value throws
				// NullPointerException from equals.
				if (value.equals("true") || value.equals("false")) {
					VisibilityAccess.setNameVisible(presentation,
							Boolean.valueOf(value));
				} else {
					throw new InvalidEditingException("parameterError",
							"Parameter should be set correctly.");
				}
				return;
			case "base_visibility":
				if (value.equals("true") || value.equals("false")) {
					VisibilityAccess.setBaseVisible(presentation,
							Boolean.valueOf(value));
				} else {
					throw new InvalidEditingException("parameterError",
							"Parameter should be set correctly.");
				}
				return;
			case "multiplicity_visibility":
				if (value.equals("true") || value.equals("false")) {
					VisibilityAccess
							.setMultiplicityVisible(presentation,
									Boolean.valueOf(value));
				} else {
					throw new InvalidEditingException("parameterError",
							"Parameter should be set correctly.");
				}
				return;
			}
		}
		super.setProperty(presentation, key, value);
	}
}
