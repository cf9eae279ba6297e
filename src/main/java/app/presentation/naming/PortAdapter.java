/*
 * Exposes a UML Port as IPort through AttributeWrapper, and getUmlPort casts the wrapped property
 * back to Port.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IPort;

import org.eclipse.uml2.uml.Port;

public class PortAdapter extends AttributeWrapper implements IPort {
	public PortAdapter(Port port) {
		super(port);
	}

	public Port getUmlPort() {
		return (Port) getProperty();
	}
}
