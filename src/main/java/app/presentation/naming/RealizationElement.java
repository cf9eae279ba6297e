/*
 * Exposes a UML Realization as IRealization, with behaviour inherited from BlockElement.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IRealization;

import org.eclipse.uml2.uml.Realization;

public class RealizationElement extends BlockElement implements IRealization {
	public RealizationElement(Realization realization) {
		super(realization);
	}
}
