/*
 * Marks a property or port wrapper as a value attribute; AttributeWrapper supplies all behaviour.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IValueAttribute;

import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;

public class ValueAttribute extends AttributeWrapper implements IValueAttribute {
	public ValueAttribute(Property wrappedObject) {
		super(wrappedObject);
	}

	public ValueAttribute(Port wrappedObject) {
		super(wrappedObject);
	}
}
