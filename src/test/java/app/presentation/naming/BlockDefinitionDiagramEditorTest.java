/*
 * Tests the block definition diagram editor on a freshly opened project. It covers creating the
 * diagram, placing each supported element kind with or without a parent frame, and linking an
 * association. It also checks the error keys for a wrong owner, an empty name, an unsupported
 * element, a parent on another diagram and a read-only diagram resource. The project and editors
 * are fields, so each test method starts from its own instance.
 */
package app.presentation.naming;

import static app.presentation.naming.DiagramEditorChecks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.model.*;
import com.change_vision.jude.api.inf.presentation.INodePresentation;
import com.change_vision.jude.api.inf.presentation.IPresentation;

import java.awt.geom.Point2D;
import java.util.Map;

import net.astah.golf.model.ProjectModel;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.junit.jupiter.api.Test;

class BlockDefinitionDiagramEditorTest {
    ProjectModel project = ProjectModel.open();
    SysmlModelEditorImpl m = new SysmlModelEditorImpl();
    /**
     * The root wrapper comes from the converter, so later identity comparisons with getOwner hold.
     */
    IPackage root = (IPackage) ElementConverter.getInstance().toApiElement(project.getModel());
    BlockDefinitionDiagramEditorImpl e = new BlockDefinitionDiagramEditorImpl();

    @Test
    void createsTheDiagramAndPlacesEachKindAtItsPointInTheGivenParent() throws Exception {
        IBlock block = m.createBlock(root, "B");
        IBlockDefinitionDiagram d = e.createBlockDefinitionDiagram(root, "bdd");
        // The new diagram is the project's first one, and the editor returned the converter's
        // cached wrapper for it.
        assertSame(d, ElementConverter.getInstance().toApiElement(project.getDiagrams().get(0)));
        assertEquals("bdd", project.getDiagrams().get(0).getName());
        assertSame(root, d.getOwner());
        // A null parent places the block directly on the diagram. This node then serves as the
        // frame for later placements.
        INodePresentation frame = e.createNodePresentation(block, null, new Point2D.Double(9, 7));
        placed(d, frame, block, null, 9);
        IElement[] elements = { m.createInterfaceBlock(root, "I"), m.createConstraintBlock(root, "C"),
                m.createValueType(root, "V"), m.createEnumeration(root, "E"), m.createUnit(root, "U"),
                m.createQuantityKind(root, "Q") };
        // Even indices go inside the frame and odd ones go directly on the diagram, each at x
        // equal to its index. For example, index 3, the enumeration "E", sits at (3, 7) with no
        // parent.
        for (int i = 0; i < elements.length; i++) {
            INodePresentation parent = i % 2 == 0 ? frame : null;
            placed(d, e.createNodePresentation(elements[i], parent, new Point2D.Double(i, 7)), elements[i], parent, i);
        }
        IBlock engine = m.createBlock(root, "Engine");
        IAssociation association = m.createAssociation(block, engine, "a", "car", "engine");
        // The association is drawn from the block's frame to a new Engine node at pt(8).
        IPresentation link = e.createLinkPresentation(association, frame, e.createNodePresentation(engine, null, pt(8)));
        assertEquals("Association", link.getType());
        assertSame(association, link.getModel());
        // A block may own a block definition diagram, while the next test shows an interface block
        // or a requirement may not.
        assertSame(block, e.createBlockDefinitionDiagram(block, "inner").getOwner());
    }

    @Test
    void refusesOtherOwnersAndElementsAndForeignOrReadOnlyPlaces() throws Exception {
        for (INamedElement owner : new INamedElement[] { m.createInterfaceBlock(root, "I"), m.createRequirement(root, "R") }) {
            // The loop variable is captured by the lambda, and key returns the thrown exception's
            // key.
            assertEquals("illegalModelType", key(() -> e.createBlockDefinitionDiagram(owner, "x")));
        }
        assertEquals("parameterError", key(() -> e.createBlockDefinitionDiagram(root, "")));
        IBlockDefinitionDiagram d = e.createBlockDefinitionDiagram(root, "bdd");
        for (IElement model : new IElement[] { m.createRequirement(root, "R2"), m.createTestCase(root, "T") }) {
            assertEquals("parameterError", key(() -> e.createNodePresentation(model, null, new Point2D.Double())));
        }
        IBlock block = m.createBlock(root, "B");
        INodePresentation frame = e.createNodePresentation(block, null, new Point2D.Double());
        // After another diagram is created, the frame on "bdd" is expected to be refused as a
        // parent with "invalidParent".
        e.createBlockDefinitionDiagram(root, "other");
        assertEquals("invalidParent", key(() -> e.createNodePresentation(block, frame, new Point2D.Double())));
        // The editor is pointed back at "bdd" so that the read-only check applies to that diagram.
        e.setDiagram(d);
        ((AdapterFactoryEditingDomain) project.getDomain())
                .setResourceToReadOnlyMap(Map.of(project.getDiagrams().get(0).eResource(), true));
        // The first diagram's resource was marked read-only in the domain map just above, so
        // placing a node on it fails.
        assertEquals("readOnly", key(() -> e.createNodePresentation(block, null, new Point2D.Double())));
        // Only the frame remains on "bdd", which shows that none of the refused calls added a
        // presentation.
        assertEquals(1, d.getPresentations().length);
    }
}
