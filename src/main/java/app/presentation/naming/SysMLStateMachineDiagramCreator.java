/*
 * Plugs the SysML state machine diagram command into the inherited state chart diagram creation.
 * Both overridden hooks call createStateMachineDiagramCommand, so the state chart hook and the
 * generic UML hook each get a new SysML state machine command on every call.
 */
package app.presentation.naming;

import net.astah.jomt.jcontrol.CreateStateChartDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateUMLDiagramFromPrjCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLStateMachineDiagramFromPrjCommand;

public class SysMLStateMachineDiagramCreator extends StateMachineDiagramCreatorBase {
    protected CreateSysMLStateMachineDiagramFromPrjCommand createStateMachineDiagramCommand() {
        return new CreateSysMLStateMachineDiagramFromPrjCommand();
    }
    
    @Override
    protected CreateStateChartDiagramFromPrjCommand createStateChartDiagramCommand() {
        return createStateMachineDiagramCommand();
    }

    @Override
    protected CreateUMLDiagramFromPrjCommand createUMLDiagramCommand() {
        return createStateMachineDiagramCommand();
    }
}
