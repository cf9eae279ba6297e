/*
 * Presents a UML classifier as an API interface block, reusing every block query of BlockImpl
 * unchanged.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IInterfaceBlock;

import org.eclipse.uml2.uml.Classifier;

public class InterfaceBlockImpl extends BlockImpl implements IInterfaceBlock {
	public InterfaceBlockImpl(Classifier classifier) {
		super(classifier);
	}
}
