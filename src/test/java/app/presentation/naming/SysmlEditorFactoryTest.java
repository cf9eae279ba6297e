/*
 * Checks that a SysmlEditorFactory created after ProjectModel.open returns null for each of eleven
 * editor interfaces, from BasicModelEditor to RequirementDiagramEditor.
 */
package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.change_vision.jude.api.inf.editor.*;

import java.util.List;

import net.astah.golf.model.ProjectModel;

import org.junit.jupiter.api.Test;

class SysmlEditorFactoryTest {
    @Test
    void handsOutNoEditorWhileTheLicenceIsRefused() {
        ProjectModel.open();
        SysmlEditorFactory factory = new SysmlEditorFactory();
        for (Class<?> type : List.of(BasicModelEditor.class, SysmlModelEditor.class, UseCaseModelEditor.class,
                UseCaseDiagramEditor.class, BlockDefinitionDiagramEditor.class, InternalBlockDiagramEditor.class,
                ParametricDiagramEditor.class, StateMachineDiagramEditor.class, SequenceDiagramEditor.class,
                ActivityDiagramEditor.class, RequirementDiagramEditor.class)) {
            // The interface's simple name is the failure message, so a non-null result names the
            // editor type that broke.
            assertNull(factory.createEditor(type), type.getSimpleName());
        }
    }
}
