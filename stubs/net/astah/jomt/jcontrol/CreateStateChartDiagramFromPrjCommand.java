// Stand-in for the host (the modelling tool): the command that creates a UML state machine diagram.
package net.astah.jomt.jcontrol;

public class CreateStateChartDiagramFromPrjCommand extends CreateUMLDiagramFromPrjCommand {
    public CreateStateChartDiagramFromPrjCommand() {
        super("StateMachineDiagram");
    }
}
