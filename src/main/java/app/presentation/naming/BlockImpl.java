/*
 * Presents a UML class as an API block. Most queries filter the class's attributes, parts or owned
 * ports with a checker predicate, then convert the matches through the shared ElementConverter
 * into a typed API array. Each of these model-based queries casts the classifier to a UML Class,
 * so the wrapped classifier must be one. Value properties come instead from the presentations on
 * the block's parametric diagrams, so they depend on which diagrams show them rather than on the
 * model alone.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IConstraintProperty;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IFlowProperty;
import com.change_vision.jude.api.inf.model.IParametricDiagram;
import com.change_vision.jude.api.inf.model.IPort;
import com.change_vision.jude.api.inf.model.IValueAttribute;
import com.change_vision.jude.api.inf.model.IValueProperty;
import com.change_vision.jude.api.inf.presentation.IPresentation;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import net.astah.sysml15.sysml.notation.PartPresentation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;

public class BlockImpl extends ClassAdapter implements IBlock {
	public BlockImpl(Classifier classifier) {
		super(classifier);
	}

	@Override
	public IAttribute[] getParts() {
		// Starts from the class's parts and narrows them again with isPart. The Guava filter is
		// lazy, so the predicate runs only when toArray walks the result.
		Iterable<Property> result = Iterables.filter(((org.eclipse.uml2.uml.Class) getClassifier()).getParts(),
				element -> ConstraintChecks.isPart(element));
		return (IAttribute[]) ElementConverter.getInstance().toArray(result, IAttribute.class);
	}

	@Override
	public IAttribute[] getReferences() {
		Iterable<Property> result = Iterables.filter(((org.eclipse.uml2.uml.Class) getClassifier()).getAttributes(),
				element -> ConstraintChecks.isReference(element));
		return (IAttribute[]) ElementConverter.getInstance().toArray(result, IAttribute.class);
	}

	@Override
	public IFlowProperty[] getFlowProperties() {
		Iterable<Property> result = Iterables.filter(((org.eclipse.uml2.uml.Class) getClassifier()).getAttributes(),
				element -> ConstraintChecks.isFlowProperty(element));
		return (IFlowProperty[]) ElementConverter.getInstance().toArray(result, IFlowProperty.class);
	}

	public static final String VALUE_PROPERTY_KEY = "valueProperty";

	/**
	 * Scans every presentation on each parametric diagram among this block's diagrams. A model
	 * that is already an API value property is kept as is, while a value attribute is rewrapped.
	 * Nothing is de-duplicated, so an element shown on two diagrams appears twice.
	 */
	@Override
	public IValueProperty[] getValueProperties() {
		List<IValueProperty> result = new ArrayList<IValueProperty>();

		for (IDiagram diagram : getDiagrams()) {
			if (diagram instanceof IParametricDiagram) {
				try {
					IPresentation[] presentations = diagram.getPresentations();
					for (IPresentation pre : presentations) {
						if (pre.getModel() instanceof IValueProperty) {
							result.add((IValueProperty) pre.getModel());
						} else if (pre.getModel() instanceof IValueAttribute) {
							// Assumes an IValueAttribute model is this package's ValueAttribute
							// and that the presentation is a PresentationWrapper holding a
							// PartPresentation. A new ValueProperty is built over the same UML
							// property for each presentation and tied to that presentation.
							Property property = ((ValueAttribute) pre.getModel()).getProperty();
							ValueProperty valueProperty = new ValueProperty(property);
							valueProperty.setPresentation((PartPresentation) ((PresentationWrapper) pre).getPresentation());
							result.add(valueProperty);
						}
					}
				} catch (InvalidUsingException e) {
					// One failing diagram discards everything gathered so far, including results
					// from earlier diagrams, and the caller gets an empty array.
					return new IValueProperty[0];
				}
			}
		}

		return result.toArray(new IValueProperty[0]);
	}

	@Override
	public IValueAttribute[] getValueAttributes() {
		EList<Property> attributes = ((org.eclipse.uml2.uml.Class) getClassifier()).getAttributes();
		// The predicate here is the shared ModelTypeChecker instance rather than one of the static
		// checks used by the other queries.
		Iterable<Property> result = Iterables.filter(attributes, ModelTypeChecker.INSTANCE::isValueAttribute);
		return (IValueAttribute[]) ElementConverter.getInstance().toArray(result, IValueAttribute.class);
	}

	@Override
	public IPort[] getFullPorts() {
		// Full and proxy ports are drawn from owned ports, not attributes; a port matching neither
		// check appears in neither array.
		Iterable<Port> result = Iterables.filter(((org.eclipse.uml2.uml.Class) getClassifier()).getOwnedPorts(),
				element -> PortChecks.isFullPort(element));
		return (IPort[]) ElementConverter.getInstance().toArray(result, IPort.class);
	}

	@Override
	public IPort[] getProxyPorts() {
		Iterable<Port> result = Iterables.filter(((org.eclipse.uml2.uml.Class) getClassifier()).getOwnedPorts(),
				element -> PortChecks.isProxyPort(element));
		return (IPort[]) ElementConverter.getInstance().toArray(result, IPort.class);
	}

	@Override
	public IConstraintProperty[] getConstraintProperties() {
		Iterable<Property> result = Iterables.filter(((org.eclipse.uml2.uml.Class) getClassifier()).getAttributes(),
				element -> ConstraintChecks.isConstraintProperty(element));
		return (IConstraintProperty[]) ElementConverter.getInstance().toArray(result, IConstraintProperty.class);
	}
}
