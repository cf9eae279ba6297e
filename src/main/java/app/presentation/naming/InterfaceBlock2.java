package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IInterfaceBlock;

import org.eclipse.uml2.uml.Classifier;

public class InterfaceBlock2 extends BlockImpl implements IInterfaceBlock {
	public InterfaceBlock2(Classifier classifier) {
		super(classifier);
	}
}
