// Stand-in for the host (the modelling tool): the command that creates a sequence diagram in a SysML project.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jomt.jcontrol.CreateSequenceDiagramFromPrjCommand;

public class CreateSysMLSequenceDiagramFromPrjCommand extends CreateSequenceDiagramFromPrjCommand {
}
