// Stand-in for the host (the modelling tool): the command that creates a UML use case diagram.
package net.astah.jomt.jcontrol;

public class CreateUseCaseDiagramFromPrjCommand extends CreateUMLDiagramFromPrjCommand {
    public CreateUseCaseDiagramFromPrjCommand() {
        super("UseCaseDiagram");
    }
}
