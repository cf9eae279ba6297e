// Stand-in for the host (the modelling tool): the command that creates a SysML use case diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jmodel.UMLDiagram;
import net.astah.jomt.jcontrol.CreateUseCaseDiagramFromPrjCommand;
import net.astah.sysml15.sysml.notation.SysMLUseCaseDiagram;

public class CreateSysMLUsecaseDiagramFromPrjCommand extends CreateUseCaseDiagramFromPrjCommand {
    @Override
    protected UMLDiagram newDiagram() {
        return new SysMLUseCaseDiagram();
    }
}
