/*
 * Exposes a UML InformationFlow through IInformationFlow, and getInformationFlow returns the
 * wrapped element already cast.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IInformationFlow;

import org.eclipse.uml2.uml.InformationFlow;

public class InformationFlowBase extends BlockElement implements IInformationFlow {
	public InformationFlowBase(InformationFlow flow) {
		super(flow);
	}

	public InformationFlow getInformationFlow() {
		return (InformationFlow) getUmlElement();
	}
}
