// Stand-in for the host (the modelling tool): the command that creates a state machine diagram in a SysML project.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jomt.jcontrol.CreateStateChartDiagramFromPrjCommand;

public class CreateSysMLStateMachineDiagramFromPrjCommand extends CreateStateChartDiagramFromPrjCommand {
}
