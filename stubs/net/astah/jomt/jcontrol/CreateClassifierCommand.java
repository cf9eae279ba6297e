// Stand-in for the host (the modelling tool): the command that puts a classifier's presentation on a diagram.
package net.astah.jomt.jcontrol;

import net.astah.jmodel.ClassifierPresentation;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.UMLDiagram;

import org.eclipse.uml2.uml.NamedElement;

public class CreateClassifierCommand {
    private JomtPresentation parent;
    private ClassifierPresentation presentation;
    private UMLDiagram diagram;
    private NamedElement element;
    private boolean interactive = true;

    public void D(JomtPresentation parent) {
        this.parent = parent;
    }

    public void L(ClassifierPresentation presentation) {
        this.presentation = presentation;
    }

    public void d(UMLDiagram diagram) {
        this.diagram = diagram;
    }

    // the model element the presentation shows
    public void h(NamedElement element) {
        this.element = element;
    }

    // interactive mode (select the new presentation); the stand-in has no editor
    public void eG(boolean interactive) {
        this.interactive = interactive;
    }

    public void execute() {
        presentation.setModelElement(element);
        presentation.setParent(parent);
        diagram.ni().add(presentation);
    }
}
