/*
 * Wraps a value property as seen through an optional PartPresentation, whose property path comes
 * before the wrapped property. The hierarchical name, attribute path, initial value and owner are
 * all computed from that combined path. Equality and hashing use the presentation's identity, so
 * the same property shown in two presentations gives two unequal wrappers.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IConnector;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IValueProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.astah.sysml15.sysml.notation.PartPresentation;

import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.ValueSpecification;

public class ValueProperty extends AttributeWrapper implements
		IValueProperty {
	/**
	 * Stays null until setPresentation is called. While null, the path holds only the wrapped
	 * property.
	 */
	private PartPresentation presentation;

	public ValueProperty(Property wrappedObject) {
		super(wrappedObject);
	}

	public void setPresentation(PartPresentation presentation){
		this.presentation = presentation;
	}
	
	@Override
	public String getValuePropertyHierarchicalName() {
		StringBuilder builder = new StringBuilder();
		List<Property> properties = getPropertyPath(getProperty());
		for (Property property : properties) {
			if (builder.length() != 0) {
				builder.append(".");
			}
			appendPropertyName(property, builder);
		}
		return builder.toString();
	}

	private void appendPropertyName(Property property, StringBuilder builder) {
		String name = property.getName();
		if (!UML2Util.isEmpty(name)) {
			builder.append(name);
		} else {
			// An unnamed property falls back to a colon plus its type name, or a bare ":" when it
			// has no type or the type is unnamed.
			builder.append(":");
			Type type = property.getType();
			if (type != null) {
				String typeName = type.getName();
				if (!UML2Util.isEmpty(typeName)) {
					builder.append(typeName);
				}
			}
		}
	}

	@Override
	public IAttribute[] getAttributeHierarchicalPath() {
		// Every path element except the last is kept. The last one (the wrapped property) is kept
		// only if it is a value attribute owned by a Class. For example, [car, engine, rpm] with
		// rpm not a value attribute gives [car, engine].
		List<Property> properties = getPropertyPath(getProperty());
		if (!properties.isEmpty()) {
			List<Property> list = new ArrayList<Property>();
			int i = 0;
			// The loop stops before the last element, so afterwards i indexes the last element for
			// the test below.
			for (; i < properties.size()-1; i++) {
				list.add(properties.get(i));
			}
			if (ConstraintChecks.isValueAttribute(properties.get(i))) {
				if (properties.get(i).getOwner() instanceof org.eclipse.uml2.uml.Class){
					list.add(properties.get(i));
				}
			}
			return (IAttribute[]) ElementConverter.getInstance().toArray(
					list, IAttribute.class);
		}
		return new IAttribute[] {};
	}

	/**
	 * Builds a new list each call, with the presentation's path first and the property last.
	 */
	private List<Property> getPropertyPath(Property property) {
		List<Property> list = new ArrayList<Property>();
		for (Property p : getPresentationProperties()) {
			list.add(p);
		}
		list.add(property);
		return list;
	}

	@Override
	public String getInitialValue() {
		// Walks the path from the outermost element and returns the first default value that is
		// not blank. For example, if car has no default and rpm has "3000", the result is "3000";
		// with no default anywhere it is "".
		List<Property> properties = getPropertyPath(getProperty());
		for (Property property : properties) {
			if (PropertyValueChecks.hasInitialValue(property)){
				ValueSpecification defaultValue = property.getDefaultValue();
				if (defaultValue != null){
					String value = defaultValue.stringValue();
					if (value != null && value.trim().length() != 0){
						return value;
					}
				}
				
			}
		}
		return "";
	}
	
	@Override
	public IConnector[] getConnectors() {
		// When a connectable element is available, one connector is built per connector end.
		// Otherwise the inherited lookup is used.
		if (getUmlConnectable() != null) {
			List<Object> connectorList = new ArrayList<Object>();
			for (Iterator<?> iterator = getUmlConnectable().getEnds().iterator(); iterator.hasNext();) {
				ConnectorEnd end = (ConnectorEnd) iterator.next();
				connectorList.add(ConnectorConverter.toConnector(end));
			}
			return (IConnector[]) ElementConverter.getInstance().toArray(connectorList, IConnector.class);
		}
		return super.getConnectors();
	}
	
	private List<Property> getPresentationProperties() {
		if (presentation != null && presentation.getPropertyPath() != null){
			return presentation.getPropertyPath();
		}
		return Collections.emptyList();
	}
	
	@Override
    public IElement getOwner() {
		// With a non-empty attribute path, the owner is that of the outermost attribute rather
		// than of the wrapped property.
		IAttribute[] attributeHierarchicalPath = getAttributeHierarchicalPath();
		if (attributeHierarchicalPath.length > 0) {
			return attributeHierarchicalPath[0].getOwner();
		}
		return super.getOwner();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ValueProperty) {
			// Both parts are compared by identity: the same presentation instance and the same
			// Property object.
			return presentation == ((ValueProperty)obj).presentation && getProperty() == ((ValueProperty)obj).getProperty();
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Only the presentation is hashed. This stays consistent with equals, since equal wrappers
		// share it, and all wrappers without a presentation hash to 0.
		if (presentation == null) {
			return 0;
		}
		return presentation.hashCode();
	}
}
