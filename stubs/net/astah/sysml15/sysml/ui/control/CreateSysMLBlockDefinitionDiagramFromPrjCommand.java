// Stand-in for the host (the modelling tool): the command that creates a SysML block definition diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.dd.di.Diagram;
import net.astah.jomt.jcontrol.CreateDiagramFromPrjCommand;
import net.astah.sysml15.sysml.notation.SysMLBlockDefinitionDiagram;

public class CreateSysMLBlockDefinitionDiagramFromPrjCommand extends CreateDiagramFromPrjCommand {
    @Override
    protected Diagram createDiagram() {
        return new SysMLBlockDefinitionDiagram();
    }
}
