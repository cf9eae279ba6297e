// Stand-in for the host (the modelling tool): the command that creates a SysML requirement diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.dd.di.Diagram;
import net.astah.jomt.jcontrol.CreateDiagramFromPrjCommand;
import net.astah.sysml15.sysml.notation.SysMLRequirementDiagram;

public class CreateSysMLRequirementDiagramFromPrjCommand extends CreateDiagramFromPrjCommand {
    @Override
    protected Diagram createDiagram() {
        return new SysMLRequirementDiagram();
    }
}
