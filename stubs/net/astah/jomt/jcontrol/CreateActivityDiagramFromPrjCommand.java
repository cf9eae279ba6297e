// Stand-in for the host (the modelling tool): the command that creates a UML activity diagram.
package net.astah.jomt.jcontrol;

public class CreateActivityDiagramFromPrjCommand extends CreateUMLDiagramFromPrjCommand {
    public CreateActivityDiagramFromPrjCommand() {
        super("ActivityDiagram");
    }
}
