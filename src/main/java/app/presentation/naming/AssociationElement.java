/*
 * Exposes a UML Association to the API as an IAssociation, with its member ends returned as
 * converted attributes.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;

import org.eclipse.uml2.uml.Association;

public class AssociationElement extends BlockElement implements IAssociation {
	public AssociationElement(Association association) {
		super(association);
	}

	@Override
	public IAttribute[] getMemberEnds() {
		// Ends keep the association's member-end order, and ElementConverter turns each one into
		// an IAttribute.
		return (IAttribute[]) ElementConverter.getInstance().toArray(((Association) getUmlElement()).getMemberEnds(),
				IAttribute.class);
	}
}
