// Stand-in for the host (the modelling tool): the command that creates a UML diagram of one type.
package net.astah.jomt.jcontrol;

import net.astah.jmodel.UMLDiagram;

public abstract class CreateUMLDiagramFromPrjCommand extends CreateDiagramFromPrjCommand {
    private final String diagramType;

    protected CreateUMLDiagramFromPrjCommand(String diagramType) {
        this.diagramType = diagramType;
    }

    @Override
    protected UMLDiagram createDiagram() {
        UMLDiagram diagram = newDiagram();
        diagram.setDiagramType(diagramType);
        return diagram;
    }

    protected UMLDiagram newDiagram() {
        return new UMLDiagram();
    }
}
