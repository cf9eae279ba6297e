/*
 * Presents a UML Property as the API's IAttribute. Type, association, composition and connectors
 * are read from the wrapped property, and ElementConverter turns each result into an API object.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConnector;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

public class AttributeWrapper extends BlockElement implements IAttribute {
	public AttributeWrapper(Property property) {
		super(property);
	}

	public Property getProperty() {
		return (Property) getUmlElement();
	}

	public ConnectableElement getUmlConnectable() {
		return getProperty();
	}

	@Override
	public IClass getType() {
		Object type = ElementConverter.getInstance().toApiElement(getProperty().getType());
		// A converted type that is not an IClass gives null rather than a ClassCastException.
		return type instanceof IClass ? (IClass) type : null;
	}

	@Override
	public IAssociation getAssociation() {
		return (IAssociation) ElementConverter.getInstance().toApiElement(getProperty().getAssociation());
	}

	// as the API reads it: an association end is composite when the whole is at its side (the other end is the part)
	@Override
	public boolean isComposite() {
		// For a property that is not an association end, getOtherEnd is null, and the property's
		// own composite flag is used.
		Property other = getProperty().getOtherEnd();
		return (other != null ? other : getProperty()).isComposite();
	}

	public IConnector[] getConnectors() {
		// A LinkedHashSet keeps one entry per connector in first-seen order, since a property can
		// be the role at both ends of the same connector.
		Set<Element> connectors = new LinkedHashSet<Element>();
		for (ConnectorEnd end : getProperty().getEnds()) {
			// Each ConnectorEnd is owned by its Connector, so the owner is the connector itself.
			connectors.add(end.getOwner());
		}
		return (IConnector[]) ElementConverter.getInstance().toArray(connectors, IConnector.class);
	}
}
