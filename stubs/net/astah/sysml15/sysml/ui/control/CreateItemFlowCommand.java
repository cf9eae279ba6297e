// Stand-in for the host (the modelling tool): the command that puts an item flow's presentation on a diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jomt.jcontrol.CreateRelationCommand;

public class CreateItemFlowCommand extends CreateRelationCommand {
}
