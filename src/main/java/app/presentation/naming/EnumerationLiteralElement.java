/*
 * Exposes a UML EnumerationLiteral through the IEnumerationLiteral API, with behaviour inherited
 * from BlockElement.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IEnumerationLiteral;

import org.eclipse.uml2.uml.EnumerationLiteral;

public class EnumerationLiteralElement extends BlockElement implements IEnumerationLiteral {
	public EnumerationLiteralElement(EnumerationLiteral literal) {
		super(literal);
	}
}
