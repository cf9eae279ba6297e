// Stand-in for the host (the modelling tool): a presentation (view) of a model element on a diagram.
package net.astah.jmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.astah.dd.di.Diagram;
import net.astah.dd.di.DiagramElement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class Presentation extends EObjectImpl implements DiagramElement {
    private final List<Presentation> children = new ArrayList<>();
    private final Map<String, String> properties = new HashMap<>();
    private EObject modelElement;
    private Diagram diagram;
    private Presentation parent;

    public EObject getModelElement() {
        return modelElement;
    }

    public void setModelElement(EObject modelElement) {
        this.modelElement = modelElement;
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public void setDiagram(Diagram diagram) {
        this.diagram = diagram;
    }

    public Presentation getParent() {
        return parent;
    }

    public void setParent(Presentation parent) {
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public List<Presentation> getChildren() {
        return children;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
