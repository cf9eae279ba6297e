// Stand-in for the host (the modelling tool): the command that puts a value type's presentation on a diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jomt.jcontrol.CreateClassifierCommand;

public class CreateValueTypeCommand extends CreateClassifierCommand {
}
