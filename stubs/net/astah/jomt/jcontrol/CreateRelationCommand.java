// Stand-in for the host (the modelling tool): the command that creates a relation in the model or puts its presentation on a diagram.
package net.astah.jomt.jcontrol;

import net.astah.golf.model.ProjectModel;
import net.astah.golf.model.TransactionException;
import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.Presentation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

public class CreateRelationCommand {
    private Element source;
    private Element target;
    private EObject createdElement;
    private BinaryRelationPresentation presentation;
    private EObject model;
    private Presentation sourcePresentation;
    private Presentation targetPresentation;

    public void setSource(Element source) {
        this.source = source;
    }

    public void setTarget(Element target) {
        this.target = target;
    }

    public void executeOn(ProjectModel project) {
        if (project == null || project.getDomain() == null) {
            throw new TransactionException("The project can't be edited.");
        }
        createdElement = createElement(source, target, project);
    }

    // creates the relation; a plain relation command creates none
    protected EObject createElement(Element source, Element target, ProjectModel project) {
        return null;
    }

    public EObject getCreatedElement() {
        return createdElement;
    }

    public void setPresentation(BinaryRelationPresentation presentation, EObject model, Presentation source,
            Presentation target) {
        this.presentation = presentation;
        this.model = model;
        this.sourcePresentation = source;
        this.targetPresentation = target;
    }

    public void execute() {
        presentation.setModelElement(model);
        presentation.setSource(sourcePresentation);
        presentation.setTarget(targetPresentation);
        sourcePresentation.getDiagram().ni().add(presentation);
    }
}
