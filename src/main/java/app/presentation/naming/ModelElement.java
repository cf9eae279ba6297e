/*
 * Exposes a UML Model as IModel, with everything inherited from PackageElement.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IModel;

import org.eclipse.uml2.uml.Model;

public class ModelElement extends PackageElement implements IModel {
	public ModelElement(Model model) {
		super(model);
	}
}
