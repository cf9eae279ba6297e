/*
 * Wraps either a UML port or a property as an API constraint property, leaving all attribute
 * behaviour to AttributeWrapper.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IConstraintProperty;

import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;

public class ConstraintProperty extends AttributeWrapper implements IConstraintProperty {
	public ConstraintProperty(Port port) {
		super(port);
	}

	public ConstraintProperty(Property property) {
		super(property);
	}
}
