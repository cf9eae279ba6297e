// Stand-in for the host (the modelling tool): a diagram, kept in the project's diagrams resource.
package net.astah.dd.di;

import java.util.ArrayList;
import java.util.List;

import net.astah.jmodel.Presentation;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.impl.EModelElementImpl;

public class Diagram extends EModelElementImpl implements DiagramElement {
    private final List<Presentation> presentations = new ArrayList<Presentation>() {
        @Override
        public boolean add(Presentation presentation) {
            presentation.setDiagram(Diagram.this);
            return super.add(presentation);
        }
    };
    private String name;
    private EModelElement owner;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EModelElement getOwner() {
        return owner;
    }

    public void setOwner(EModelElement owner) {
        this.owner = owner;
    }

    // all presentations on this diagram, nested ones included
    public List<Presentation> ni() {
        return presentations;
    }
}
