// Stand-in for the host (the modelling tool): a UML diagram.
package net.astah.jmodel;

import java.util.HashMap;
import java.util.Map;

import net.astah.dd.di.Diagram;

public class UMLDiagram extends Diagram {
    private final Map<String, String> settings = new HashMap<>();
    private String diagramType;

    // the display properties new presentations on this diagram start with
    public Object Cv() {
        return settings;
    }

    public String getDiagramType() {
        return diagramType;
    }

    public void setDiagramType(String diagramType) {
        this.diagramType = diagramType;
    }
}
