/*
 * API wrapper exposing a UML Classifier as an IClass, with typed access to the classifier and its
 * attributes.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IClass;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Namespace;

public class ClassAdapter extends BlockElement implements IClass {
	public ClassAdapter(Classifier classifier) {
		super(classifier);
	}

	public Classifier getClassifier() {
		return (Classifier) getUmlElement();
	}

	public Namespace getNamespaceElement() {
		return getClassifier();
	}

	/**
	 * Throws with key readOnly when the element is read-only, and otherwise returns without
	 * effect.
	 */
	public void checkEditable() throws InvalidEditingException {
		if (isReadOnly()) {
			throw new InvalidEditingException("readOnly", "Target is read-only.");
		}
	}

	@Override
	public IAttribute[] getAttributes() {
		// Attributes come from the classifier's getAttributes in its order, each converted into an
		// IAttribute.
		return (IAttribute[]) ElementConverter.getInstance().toArray(getClassifier().getAttributes(), IAttribute.class);
	}
}
