/*
 * Wraps either a UML property or a port as an API constraint parameter, leaving all attribute
 * behaviour to AttributeWrapper.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IConstraintParameter;

import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;

public class ConstraintParameter extends AttributeWrapper implements IConstraintParameter {
	public ConstraintParameter(Property property) {
		super(property);
	}

	public ConstraintParameter(Port port) {
		super(port);
	}
}
