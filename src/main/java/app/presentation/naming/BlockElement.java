/*
 * Base for API wrappers of named UML elements, adding diagram lookup on top of ElementAdapter.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

import java.util.ArrayList;
import java.util.List;

import net.astah.dd.di.Diagram;

import org.eclipse.emf.ecore.EModelElement;

public abstract class BlockElement extends ElementAdapter implements INamedElement {
	public BlockElement(EModelElement element) {
		super(element);
	}

	@Override
	public IDiagram[] getDiagrams() {
		List<Diagram> owned = new ArrayList<Diagram>();
		// Scans every diagram from projectDiagrams() and keeps those whose owner is this very
		// element, compared with ==. An element that owns none gives an empty array.
		for (Diagram diagram : projectDiagrams()) {
			if (diagram.getOwner() == getUmlElement()) {
				owned.add(diagram);
			}
		}
		return (IDiagram[]) ElementConverter.getInstance().toArray(owned, IDiagram.class);
	}
}
