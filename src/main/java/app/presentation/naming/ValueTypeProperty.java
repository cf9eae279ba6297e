/*
 * Marks a property or port wrapper as a property of a value type, relying entirely on
 * AttributeWrapper.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IValueTypeProperty;

import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;

public class ValueTypeProperty extends AttributeWrapper implements IValueTypeProperty {
	public ValueTypeProperty(Property wrappedObject) {
		super(wrappedObject);
	}

	public ValueTypeProperty(Port wrappedObject) {
		super(wrappedObject);
	}
}
