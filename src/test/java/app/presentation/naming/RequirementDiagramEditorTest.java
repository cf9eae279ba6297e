/*
 * Tests the requirement diagram editor: placing requirements, a nested requirement and a test
 * case; reading requirement table settings through the API; and refusing wrong owners, wrong
 * element kinds and parents from another diagram.
 */
package app.presentation.naming;

import static app.presentation.naming.DiagramEditorChecks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.model.*;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

import java.awt.geom.Point2D;
import java.util.Arrays;

import net.astah.golf.model.ProjectModel;
import net.astah.sysml15.sysml.notation.SysMLRequirementTable;

import org.junit.jupiter.api.Test;

class RequirementDiagramEditorTest {
    ProjectModel project = ProjectModel.open();
    SysmlModelEditorImpl m = new SysmlModelEditorImpl();
    IPackage root = (IPackage) ElementConverter.getInstance().toApiElement(project.getModel());
    SysMLRequirementDiagramEditor e = new SysMLRequirementDiagramEditor();

    @Test
    void placesRequirementsAndTestCases() throws Exception {
        IRequirement r = m.createRequirement(root, "R");
        // S is owned by R, so it can be placed inside R's presentation.
        IRequirement sub = m.createRequirement(r, "S");
        ITestCase t = m.createTestCase(root, "T");
        IRequirementDiagram d = e.createRequirementDiagram(root, "req");
        // The new diagram is the project's first, and converting it back yields the same API
        // object.
        assertSame(d, ElementConverter.getInstance().toApiElement(project.getDiagrams().get(0)));
        assertSame(root, d.getOwner());
        INodePresentation pr = e.createNodePresentation(r, null, new Point2D.Double(1, 7));
        placed(d, pr, r, null, 1);
        placed(d, e.createNodePresentation(sub, pr, new Point2D.Double(2, 7)), sub, pr, 2);
        placed(d, e.createNodePresentation(t, null, new Point2D.Double(3, 7)), t, null, 3);
        // A requirement can own a requirement diagram too.
        assertSame(r, e.createRequirementDiagram(r, "req2").getOwner());
    }

    @Test
    void readsTheRequirementTableSettings() {
        SysMLRequirementTable table = new SysMLRequirementTable();
        // The table is added to the project directly, without an editor.
        project.addDiagram(table);
        table.getColumn("text").setVisible(false);
        table.setParentVisible(true);
        table.setHierarchyValue(2);
        IRequirementTable t = (IRequirementTable) ElementConverter.getInstance().toApiElement(table);
        // Only the hidden text column and the unset flags read false. Hierarchy value 2 reads as a
        // range (isAllHierarchy false, isHierarchyRange true).
        assertEquals(Arrays.asList(true, true, false, true, false, true, 2, false),
                Arrays.asList(t.isIdVisible(), t.isNameVisible(), t.isTextVisible(), t.isParentVisible(),
                        t.isAllHierarchy(), t.isHierarchyRange(), t.getHierarchyValue(),
                        t.isSubpackageRequirementsVisible()));
        // Hierarchy value 0 switches the table to all hierarchy, so isAllHierarchy is true and
        // isHierarchyRange is false.
        table.setHierarchyValue(0);
        table.setSubpackageRequirementsVisible(true);
        assertTrue(t.isAllHierarchy() && !t.isHierarchyRange() && t.isSubpackageRequirementsVisible());
    }

    @Test
    void refusesOtherOwnersElementsAndForeignParents() throws Exception {
        IBlock block = m.createBlock(root, "B");
        // A block cannot own a requirement diagram.
        assertEquals("illegalModelType", key(() -> e.createRequirementDiagram(block, "x")));
        // A null name is refused.
        assertEquals("parameterError", key(() -> e.createRequirementDiagram(root, null)));
        e.createRequirementDiagram(root, "req");
        INodePresentation pr = e.createNodePresentation(m.createRequirement(root, "R"), null, new Point2D.Double());
        // A block cannot be placed on a requirement diagram.
        assertEquals("parameterError", key(() -> e.createNodePresentation(block, null, new Point2D.Double())));
        e.createRequirementDiagram(root, "other");
        // pr lies on the diagram "req", so it is refused as a parent once the diagram "other" has
        // been created.
        assertEquals("invalidParent", key(() -> e.createNodePresentation(m.createRequirement(root, "S"), pr, new Point2D.Double())));
    }
}
