/*
 * Wraps a SysML internal block diagram as an API diagram and locates, among its presentations, the
 * node presentation whose model is the diagram's owner.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.model.IInternalBlockDiagram;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import net.astah.sysml15.sysml.notation.SysMLInternalBlockDiagram;

public class InternalBlockDiagram extends DiagramBase implements IInternalBlockDiagram {
	public InternalBlockDiagram(SysMLInternalBlockDiagram diagram) {
		super(diagram);
	}

	@Override
	public INodePresentation getStructuredBlockPresentation() throws InvalidUsingException {
		for (IPresentation presentation : getPresentations()) {
			// Models are compared by identity with ==, so the first node whose model is the very
			// owner object is returned. The method returns null when none matches, and an
			// InvalidUsingException from getPresentations passes to the caller.
			if (presentation instanceof INodePresentation && presentation.getModel() == getOwner()) {
				return (INodePresentation) presentation;
			}
		}
		return null;
	}
}
