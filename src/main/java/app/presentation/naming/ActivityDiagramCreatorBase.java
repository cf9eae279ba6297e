/*
 * Creates activity diagrams for the API's diagram editor. createActivityDiagram goes through
 * createUMLDiagramCommand, whose default returns the subclass's activity command, into
 * BaseDiagramEditor's shared createDiagram. That method validates the owner and name, runs the
 * command and makes the new diagram current.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.ActivityDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

import net.astah.jomt.jcontrol.CreateActivityDiagramFromPrjCommand;
import net.astah.jomt.jcontrol.CreateUMLDiagramFromPrjCommand;

public abstract class ActivityDiagramCreatorBase extends BaseDiagramEditor implements ActivityDiagramEditor {

    @Override
    public IDiagram createActivityDiagram(INamedElement owner, String name) throws InvalidEditingException {
        return createDiagram(createUMLDiagramCommand(), owner, name);
    }

    /**
     * Subclasses may override this to supply a different host command. By default it is the
     * activity command from the abstract hook.
     */
    protected CreateUMLDiagramFromPrjCommand createUMLDiagramCommand() {
        return createActivityDiagramCommand();
    }

    protected abstract CreateActivityDiagramFromPrjCommand createActivityDiagramCommand();
}
