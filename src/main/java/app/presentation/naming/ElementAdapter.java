/*
 * Base for API wrappers around an EMF model element, answering owner, presentations, read-only
 * state and stereotype additions from the wrapped object. Presentations are found by scanning
 * every diagram of the project currently held by ApplicationHolder.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.astah.dd.di.Diagram;
import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.Presentation;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;

public abstract class ElementAdapter implements IElement {
	private final EModelElement element;

	public ElementAdapter(EModelElement element) {
		this.element = element;
	}

	public EModelElement getUmlElement() {
		return element;
	}

	@Override
	public IElement getOwner() {
		return (IElement) ElementConverter.getInstance().toApiElement(element.eContainer());
	}

	@Override
	public IPresentation[] getPresentations() throws InvalidUsingException {
		List<Presentation> result = new ArrayList<Presentation>();
		for (Diagram diagram : projectDiagrams()) {
			for (Presentation presentation : diagram.ni()) {
				// Identity comparison: a presentation counts only if it shows this exact object.
				if (presentation.getModelElement() == element) {
					result.add(presentation);
				}
			}
		}
		return (IPresentation[]) ElementConverter.getInstance().toArray(result, IPresentation.class);
	}

	@Override
	public boolean isReadOnly() {
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(element);
		// Without an editing domain the element counts as read-only; otherwise the domain decides
		// from the element's resource.
		return domain == null || domain.isReadOnly(element.eResource());
	}

	@Override
	public boolean addStereotype(String name) throws InvalidEditingException {
		// Throws badTransaction before any change when the element has no editing domain.
		EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(element));
		Element umlElement = (Element) element;
		for (Stereotype stereotype : umlElement.getApplicableStereotypes()) {
			// The first applicable stereotype whose name matches ignoring case decides the result:
			// false if it is already applied, otherwise whether applying it succeeded.
			if (stereotype.getName().equalsIgnoreCase(name)) {
				return !umlElement.isStereotypeApplied(stereotype) && umlElement.applyStereotype(stereotype) != null;
			}
		}
		// When no applicable stereotype matches, the name is added as a keyword instead.
		return umlElement.addKeyword(name);
	}

	static List<Diagram> projectDiagrams() {
		ProjectModel project = ApplicationHolder.INSTANCE.getProjectContext().model;
		// With no project model open there are no diagrams to scan.
		return project == null ? Collections.<Diagram>emptyList() : project.getDiagrams();
	}
}
