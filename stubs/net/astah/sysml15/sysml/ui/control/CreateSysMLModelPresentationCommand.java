// Stand-in for the host (the modelling tool): the command that puts presentations of instance specifications and properties on a diagram.
package net.astah.sysml15.sysml.ui.control;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.astah.golf.geom2D.e;
import net.astah.jmodel.InstanceSpecificationPresentation;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.RectPresentation;
import net.astah.jmodel.UMLDiagram;
import net.astah.sysml15.sysml.notation.PartPresentation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Property;

public class CreateSysMLModelPresentationCommand {
    private final List<Presentation> created = new ArrayList<>();
    private Collection<? extends EObject> elements = Collections.emptyList();
    private UMLDiagram diagram;
    private e location;
    private RectPresentation parent;
    private List<List<Property>> paths;
    private boolean interactive = true;

    public void ae(Collection<? extends EObject> elements) {
        this.elements = elements;
    }

    public void d(UMLDiagram diagram) {
        this.diagram = diagram;
    }

    public void p(e location) {
        this.location = location;
    }

    public void k(RectPresentation parent) {
        this.parent = parent;
    }

    // interactive mode (select the new presentations); the stand-in has no editor
    public void eV(boolean interactive) {
        this.interactive = interactive;
    }

    // path i (ending with element i) is the chain of properties through which element i is shown
    public void gy(List<List<Property>> paths) {
        this.paths = paths;
    }

    public void execute() {
        int i = 0;
        for (EObject element : elements) {
            JomtPresentation presentation = null;
            if (element instanceof InstanceSpecification) {
                presentation = new InstanceSpecificationPresentation();
            } else if (element instanceof Property) {
                PartPresentation part = new PartPresentation();
                if (paths != null) {
                    List<Property> path = paths.get(i);
                    int end = path.lastIndexOf(element);
                    part.setPropertyPath(new ArrayList<>(path.subList(0, end < 0 ? path.size() : end)));
                }
                presentation = part;
            }
            i++;
            if (presentation != null) {
                presentation.setModelElement(element);
                presentation.p(location);
                presentation.setParent(parent);
                diagram.ni().add(presentation);
                created.add(presentation);
            }
        }
    }

    public List<Presentation> asc() {
        return created;
    }
}
