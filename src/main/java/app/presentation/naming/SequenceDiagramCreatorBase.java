/*
 * Creates sequence diagrams by handing BaseDiagramEditor's createDiagram the project command that
 * a subclass supplies. createUMLDiagramCommand links the generic hook to the sequence-specific
 * factory method.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.SequenceDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

import net.astah.jomt.jcontrol.CreateSequenceDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateUMLDiagramFromPrjCommand;

public abstract class SequenceDiagramCreatorBase extends BaseDiagramEditor implements SequenceDiagramEditor {

    @Override
    public IDiagram createSequenceDiagram(INamedElement owner, String name) throws InvalidEditingException {
        return createDiagram(createUMLDiagramCommand(), owner, name);
    }

    protected CreateUMLDiagramFromPrjCommand createUMLDiagramCommand() {
        // Narrows the generic diagram-command hook to the sequence-diagram command, so subclasses
        // implement only createSequenceDiagramCommand.
        return createSequenceDiagramCommand();
    }

    protected abstract CreateSequenceDiagramFromPrjCommand createSequenceDiagramCommand();
}
