/*
 * Presents a UML enumeration as an API enumeration value type. Listing and creating literals are
 * both delegated to EnumerationLiteralUtil, which receives this wrapper rather than the raw
 * enumeration. createEnumerationLiteral passes on any InvalidEditingException the helper raises.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IEnumerationLiteral;
import com.change_vision.jude.api.inf.model.IEnumerationValueType;

import org.eclipse.uml2.uml.Enumeration;

public class EnumerationValueType extends ValueTypeImpl implements IEnumerationValueType {
	public EnumerationValueType(Enumeration enumeration) {
		super(enumeration);
	}

	@Override
	public IEnumerationLiteral[] getEnumerationLiterals() {
		return EnumerationLiteralUtil.getLiterals(this);
	}

	@Override
	public IEnumerationLiteral createEnumerationLiteral(String name) throws InvalidEditingException {
		return EnumerationLiteralUtil.createLiteral(this, name);
	}
}
