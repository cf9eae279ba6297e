// Stand-in for the host (the modelling tool): the command that puts a test case's presentation on a diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jmodel.PackagePresentation;
import net.astah.jmodel.UMLDiagram;
import net.astah.jomt.jcontrol.CreateClassifierCommand;
import net.astah.sysml15.sysml.notation.TestCasePresentation;

import org.eclipse.uml2.uml.NamedElement;

public class CreateTestCaseCommand {
    private final CreateClassifierCommand command = new CreateClassifierCommand();

    public void h(PackagePresentation parent) {
        command.D(parent);
    }

    public void d(TestCasePresentation presentation) {
        command.L(presentation);
    }

    public void d(UMLDiagram diagram) {
        command.d(diagram);
    }

    public void A(NamedElement element) {
        command.h(element);
    }

    public void eG(boolean interactive) {
        command.eG(interactive);
    }

    public void execute() {
        command.execute();
    }
}
