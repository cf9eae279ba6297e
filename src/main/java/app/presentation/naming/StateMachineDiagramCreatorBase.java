/*
 * Creates state machine diagrams by handing BaseDiagramEditor's createDiagram the project command
 * that a subclass supplies. createUMLDiagramCommand links the generic hook to the state-chart
 * factory method.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.StateMachineDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

import net.astah.jomt.jcontrol.CreateStateChartDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateUMLDiagramFromPrjCommand;

public abstract class StateMachineDiagramCreatorBase extends BaseDiagramEditor implements StateMachineDiagramEditor {

    @Override
    public IDiagram createStatemachineDiagram(INamedElement owner, String name) throws InvalidEditingException {
        return createDiagram(createUMLDiagramCommand(), owner, name);
    }

    protected CreateUMLDiagramFromPrjCommand createUMLDiagramCommand() {
        // Narrows the generic diagram-command hook to the state-chart command, so subclasses
        // implement only createStateChartDiagramCommand.
        return createStateChartDiagramCommand();
    }

    protected abstract CreateStateChartDiagramFromPrjCommand createStateChartDiagramCommand();
}
