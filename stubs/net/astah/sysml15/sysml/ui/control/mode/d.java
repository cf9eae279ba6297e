// Stand-in for the host (the modelling tool): parametric diagram helper for constraint parameters.
package net.astah.sysml15.sysml.ui.control.mode;

import net.astah.jmodel.PortPresentation;
import net.astah.jmodel.Presentation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

public class d {
    // adds a child presentation under the given one for each constraint parameter of the block not shown yet
    public static void a(Presentation presentation, org.eclipse.uml2.uml.Class constraintBlock) {
        for (Property parameter : constraintBlock.getOwnedAttributes()) {
            if (isConstraintBlock(parameter.getType())
                    || presentation.getChildren().stream().anyMatch(c -> c.getModelElement() == parameter)) {
                continue;
            }
            PortPresentation child = new PortPresentation();
            child.setModelElement(parameter);
            child.setParent(presentation);
            presentation.getDiagram().ni().add(child);
        }
    }

    public static boolean isConstraintBlock(EObject element) {
        return element instanceof Element && ((Element) element).getAppliedStereotype("SysML::ConstraintBlock") != null;
    }
}
