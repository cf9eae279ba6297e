/*
 * Wraps a presentation as an INodePresentation and converts its model, diagram, parent and
 * children through ElementConverter. Type name and property access go to the namer of the owning
 * diagram, which is looked up again on each call, so setting a diagram's namer changes later
 * results.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

import java.util.HashMap;

import net.astah.jmodel.Presentation;
import net.astah.sysml15.sysml.notation.PartPresentation;

import org.eclipse.uml2.uml.Property;

public class PresentationWrapper implements INodePresentation {
	private final Presentation presentation;
	/**
	 * Created on the first getModel call for a part presentation with a property path, and reused
	 * after that.
	 */
	private ValueProperty valueProperty;

	public PresentationWrapper(Presentation presentation) {
		this.presentation = presentation;
	}

	public Presentation getPresentation() {
		return presentation;
	}

	@Override
	public IElement getModel() {
		// A part shown through a property path gets a ValueProperty bound to this part
		// presentation, instead of the converted model element.
		if (presentation instanceof PartPresentation && ((PartPresentation) presentation).getPropertyPath() != null) {
			if (valueProperty == null) {
				valueProperty = new ValueProperty((Property) presentation.getModelElement());
				valueProperty.setPresentation((PartPresentation) presentation);
			}
			return valueProperty;
		}
		return (IElement) ElementConverter.getInstance().toApiElement(presentation.getModelElement());
	}

	@Override
	public IDiagram getDiagram() {
		return (IDiagram) ElementConverter.getInstance().toApiElement(presentation.getDiagram());
	}

	@Override
	public String getType() {
		return namer().typeName(presentation);
	}

	@Override
	public HashMap<String, String> getProperties() {
		return namer().getProperties(presentation);
	}

	@Override
	public void setProperty(String key, String value) throws InvalidEditingException {
		namer().setProperty(presentation, key, value);
	}

	@Override
	public INodePresentation getParent() {
		return (INodePresentation) ElementConverter.getInstance().convertPresentation(presentation.getParent());
	}

	@Override
	public INodePresentation[] getChildren() {
		return (INodePresentation[]) ElementConverter.getInstance().toArray(presentation.getChildren(),
				INodePresentation.class);
	}

	private PresentationNamer namer() {
		Object diagram = getDiagram();
		// Falls back to DefaultTypeNamer when the diagram does not convert to a DiagramBase.
		return diagram instanceof DiagramBase ? ((DiagramBase) diagram).getNamer() : DefaultTypeNamer.getInstance();
	}
}
