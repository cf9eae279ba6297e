// Stand-in for the host (the modelling tool): the command that puts a test case's presentation on a diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jmodel.PackagePresentation;
import net.astah.jmodel.UMLDiagram;
import net.astah.sysml15.sysml.notation.TestCasePresentation;

import org.eclipse.uml2.uml.NamedElement;

public class CreateTestCaseCommand {
    private PackagePresentation parent;
    private TestCasePresentation presentation;
    private UMLDiagram diagram;
    private NamedElement element;
    private boolean interactive = true;

    public void h(PackagePresentation parent) {
        this.parent = parent;
    }

    public void d(TestCasePresentation presentation) {
        this.presentation = presentation;
    }

    public void d(UMLDiagram diagram) {
        this.diagram = diagram;
    }

    /** The model element the presentation shows. */
    public void A(NamedElement element) {
        this.element = element;
    }

    /** Interactive mode (select the new presentation); the stand-in has no editor. */
    public void eG(boolean interactive) {
        this.interactive = interactive;
    }

    public void execute() {
        presentation.setModelElement(element);
        presentation.setParent(parent);
        diagram.ni().add(presentation);
    }
}
