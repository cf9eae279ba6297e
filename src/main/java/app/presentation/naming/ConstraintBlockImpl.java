/*
 * Presents a UML class as an API constraint block, adding the block's constraint parameters to the
 * inherited block queries. These are the attributes that pass isConstraintParameter, converted one
 * by one to API elements in attribute order.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IConstraintBlock;
import com.change_vision.jude.api.inf.model.IConstraintParameter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Property;

public class ConstraintBlockImpl extends BlockImpl implements IConstraintBlock {
	public ConstraintBlockImpl(Classifier classifier) {
		super(classifier);
	}

	@Override
	public IConstraintParameter[] getConstraintParameters() {
		@SuppressWarnings("unchecked")
		EList<Property> attributes = ((org.eclipse.uml2.uml.Class) getClassifier()).getAttributes();

		List<IConstraintParameter> result = new ArrayList<IConstraintParameter>();
		// No null padding is added here, so the array holds only matches and is empty when none
		// match.
		for (Property attr : attributes) {
			if (ConstraintChecks.isConstraintParameter(attr)) {
				result.add((IConstraintParameter) ElementConverter.getInstance().toApiElement(attr));
			}
		}
		return result.toArray(new IConstraintParameter[result.size()]);
	}
}
