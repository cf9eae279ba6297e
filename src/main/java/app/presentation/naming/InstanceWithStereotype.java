/*
 * An InstanceBase wrapper type for instance specifications, adding no behaviour of its own.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.InstanceSpecification;

public class InstanceWithStereotype extends InstanceBase {
	public InstanceWithStereotype(InstanceSpecification spec) {
		super(spec);
	}
}
