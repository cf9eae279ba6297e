/*
 * Wraps a diagram-interchange Diagram as an IDiagram and holds an optional PresentationNamer,
 * which PresentationWrapper asks for when naming presentation types. Presentations come from the
 * diagram's ni() list and the owner from the diagram's owner, both converted by ElementConverter.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import net.astah.dd.di.Diagram;

public class DiagramBase extends BlockElement implements IDiagram {
	private PresentationNamer namer;

	public DiagramBase(Diagram diagram) {
		super(diagram);
	}

	public void setNamer(PresentationNamer namer) {
		this.namer = namer;
	}

	public PresentationNamer getNamer() {
		// Falls back to the shared DefaultTypeNamer when setNamer was never called or was given
		// null.
		return namer != null ? namer : DefaultTypeNamer.getInstance();
	}

	@Override
	public IPresentation[] getPresentations() throws InvalidUsingException {
		return (IPresentation[]) ElementConverter.getInstance().toArray(diagram().ni(), IPresentation.class);
	}

	@Override
	public IElement getOwner() {
		return (IElement) ElementConverter.getInstance().toApiElement(diagram().getOwner());
	}

	private Diagram diagram() {
		return (Diagram) getUmlElement();
	}
}
