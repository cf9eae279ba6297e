/*
 * Supplies the SysML 1.5 activity diagram command to the inherited activity diagram creation
 * logic.
 */
package app.presentation.naming;

import net.astah.jomt.jcontrol.CreateActivityDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateUMLDiagramFromPrjCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLActivityDiagramFromPrjCommand;

/**
 * This class creates activity diagram in SysML 1.5.
 */
public class SysMLActivityDiagramCreator extends ActivityDiagramCreatorBase {
    @Override
    protected CreateActivityDiagramFromPrjCommand createActivityDiagramCommand() {
        return new CreateSysMLActivityDiagramFromPrjCommand();
    }

    @Override
    protected CreateUMLDiagramFromPrjCommand createUMLDiagramCommand() {
        // The generic UML hook reuses the activity factory, so both hooks return a new SysML
        // activity command on each call.
        return createActivityDiagramCommand();
    }
}
