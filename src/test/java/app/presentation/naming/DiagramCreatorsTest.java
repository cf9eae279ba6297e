/*
 * Tests the four SysML diagram creators. Each must add one diagram of its kind to the project,
 * named as given and owned by the given element, and return the converter's wrapper for it. It
 * also checks that a null owner or an empty name gives "parameterError" and a read-only model
 * resource gives "readOnly", with no diagram added in either case.
 */
package app.presentation.naming;

import static app.presentation.naming.DiagramEditorChecks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.model.*;

import java.util.List;
import java.util.Map;

import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.UMLDiagram;
import net.astah.sysml15.sysml.notation.SysMLUseCaseDiagram;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.junit.jupiter.api.Test;

class DiagramCreatorsTest {
    ProjectModel project = ProjectModel.open();
    IPackage root = (IPackage) ElementConverter.getInstance().toApiElement(project.getModel());

    @Test
    void eachCreatorCreatesItsDiagramKind() throws Exception {
        IBlock block = new SysmlModelEditorImpl().createBlock(root, "B");
        // Each type string doubles as the diagram's name and is checked against both
        // getDiagramType and getName.
        List<String> types = List.of("UseCaseDiagram", "StateMachineDiagram", "SequenceDiagram", "ActivityDiagram");
        List<IDiagram> created = List.of(new SysMLUseCaseDiagramCreator().createUseCaseDiagram(root, types.get(0)),
                new SysMLStateMachineDiagramCreator().createStatemachineDiagram(block, types.get(1)),
                new SysMLSequenceDiagramCreator().createSequenceDiagram(root, types.get(2)),
                new SysMLActivityDiagramCreator().createActivityDiagram(root, types.get(3)));
        // Creation order matches the project's diagram order. Index 1, the state machine diagram,
        // is owned by the block, and the rest are owned by root.
        for (int i = 0; i < 4; i++) {
            UMLDiagram diagram = (UMLDiagram) project.getDiagrams().get(i);
            assertSame(created.get(i), ElementConverter.getInstance().toApiElement(diagram));
            assertEquals(types.get(i), diagram.getDiagramType());
            assertEquals(types.get(i), diagram.getName());
            assertSame(i == 1 ? block : root, created.get(i).getOwner());
        }
        // The use case diagram must be the SysML subclass, not a plain UML diagram.
        assertInstanceOf(SysMLUseCaseDiagram.class, project.getDiagrams().get(0));
    }

    @Test
    void refusesMissingParametersAndReadOnlyOwners() {
        SysMLActivityDiagramCreator creator = new SysMLActivityDiagramCreator();
        assertEquals("parameterError", key(() -> creator.createActivityDiagram(null, "ad")));
        assertEquals("parameterError", key(() -> creator.createActivityDiagram(root, "")));
        ((AdapterFactoryEditingDomain) project.getDomain())
                .setResourceToReadOnlyMap(Map.of(project.getModel().eResource(), true));
        // The read-only entry covers the model's resource, which holds root, so the creator
        // refuses to add to it.
        assertEquals("readOnly", key(() -> creator.createActivityDiagram(root, "ad")));
        // None of the three refused calls left a diagram in the project.
        assertTrue(project.getDiagrams().isEmpty());
    }
}
