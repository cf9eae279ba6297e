// Stand-in for the host (the modelling tool): the command that creates a UML sequence diagram.
package net.astah.jomt.jcontrol;

public class CreateSequenceDiagramFromPrjCommand extends CreateUMLDiagramFromPrjCommand {
    public CreateSequenceDiagramFromPrjCommand() {
        super("SequenceDiagram");
    }
}
