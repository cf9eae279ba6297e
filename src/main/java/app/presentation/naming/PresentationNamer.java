/*
 * Strategy for naming a diagram's presentations and editing their properties. Subclasses supply
 * typeName, and a diagram can hold one through DiagramBase.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

import java.util.HashMap;

import net.astah.jmodel.Presentation;

import org.eclipse.emf.ecore.EObject;

public abstract class PresentationNamer {
	public abstract String typeName(Presentation presentation);

	protected String defaultTypeName(Presentation presentation) {
		EObject model = presentation.getModelElement();
		// A presentation with no model element is reported as a Frame; otherwise the result is the
		// model's EClass name, such as Class.
		return model == null ? "Frame" : model.eClass().getName();
	}

	public HashMap<String, String> getProperties(Presentation presentation) {
		return new HashMap<String, String>(presentation.getProperties());
	}

	public void setProperty(Presentation presentation, String key, String value) throws InvalidEditingException {
		// Only existing keys may be changed. An unknown key throws parameterError instead of
		// adding an entry.
		if (!presentation.getProperties().containsKey(key)) {
			throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
		}
		presentation.getProperties().put(key, value);
	}
}
