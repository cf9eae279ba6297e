/*
 * Creates use case diagrams for the editor API: createUseCaseDiagram obtains a command through
 * createUMLDiagramCommand, which delegates to the abstract createUseCaseDiagramCommand, and passes
 * it with the owner and name to the inherited createDiagram. Subclasses supply only the concrete
 * command.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.UseCaseDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

import net.astah.jomt.jcontrol.CreateUseCaseDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateUMLDiagramFromPrjCommand;

public abstract class UseCaseDiagramCreatorBase extends BaseDiagramEditor implements UseCaseDiagramEditor {

    @Override
    public IDiagram createUseCaseDiagram(INamedElement owner, String name) throws InvalidEditingException {
        return createDiagram(createUMLDiagramCommand(), owner, name);
    }

    protected CreateUMLDiagramFromPrjCommand createUMLDiagramCommand() {
        return createUseCaseDiagramCommand();
    }

    protected abstract CreateUseCaseDiagramFromPrjCommand createUseCaseDiagramCommand();
}
