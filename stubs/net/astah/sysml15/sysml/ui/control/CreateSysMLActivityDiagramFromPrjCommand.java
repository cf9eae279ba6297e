// Stand-in for the host (the modelling tool): the command that creates an activity diagram in a SysML project.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jomt.jcontrol.CreateActivityDiagramFromPrjCommand;

public class CreateSysMLActivityDiagramFromPrjCommand extends CreateActivityDiagramFromPrjCommand {
}
