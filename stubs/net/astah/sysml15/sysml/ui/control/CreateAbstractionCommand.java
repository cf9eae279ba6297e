// Stand-in for the host (the modelling tool): the command that creates an abstraction (a SysML dependency) in the model.
package net.astah.sysml15.sysml.ui.control;

import java.util.function.BiConsumer;

import net.astah.golf.model.ProjectModel;
import net.astah.jomt.jcontrol.CreateRelationCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public class CreateAbstractionCommand extends CreateRelationCommand {
    private final BiConsumer<DirectedRelationship, EObject> stereotypeApplier;

    public CreateAbstractionCommand(BiConsumer<DirectedRelationship, EObject> stereotypeApplier) {
        this.stereotypeApplier = stereotypeApplier;
    }

    @Override
    protected EObject createElement(Element source, Element target, ProjectModel project) {
        Abstraction abstraction = (Abstraction) source.getNearestPackage()
                .createPackagedElement(null, UMLPackage.Literals.ABSTRACTION);
        abstraction.getClients().add((NamedElement) source);
        abstraction.getSuppliers().add((NamedElement) target);
        stereotypeApplier.accept(abstraction, project.getModel());
        return abstraction;
    }
}
