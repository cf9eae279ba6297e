/*
 * Supplies a new SysML use case diagram command to the inherited use case diagram creation each
 * time one is requested.
 */
package app.presentation.naming;

import net.astah.jomt.jcontrol.CreateUseCaseDiagramFromPrjCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLUsecaseDiagramFromPrjCommand;

public class SysMLUseCaseDiagramCreator extends UseCaseDiagramCreatorBase {
    @Override
    protected CreateUseCaseDiagramFromPrjCommand createUseCaseDiagramCommand() {
        return new CreateSysMLUsecaseDiagramFromPrjCommand();
    }
}
