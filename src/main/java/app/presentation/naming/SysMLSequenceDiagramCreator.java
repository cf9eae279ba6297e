/*
 * Plugs the SysML sequence diagram command into the inherited sequence diagram creation; the
 * generic UML hook returns the same kind of command, as a new instance on each call.
 */
package app.presentation.naming;

import net.astah.jomt.jcontrol.CreateSequenceDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateUMLDiagramFromPrjCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLSequenceDiagramFromPrjCommand;

public class SysMLSequenceDiagramCreator extends SequenceDiagramCreatorBase {
    @Override
    protected CreateSequenceDiagramFromPrjCommand createSequenceDiagramCommand() {
        return new CreateSysMLSequenceDiagramFromPrjCommand();
    }

    @Override
    protected CreateUMLDiagramFromPrjCommand createUMLDiagramCommand() {
        return createSequenceDiagramCommand();
    }
}
