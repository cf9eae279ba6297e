/*
 * Tests the internal block diagram editor on a fixture in which block Sys owns part pa : A and
 * part pb : B, A owns port qa and B owns port qb. All of these are created through the SysML model
 * editor in a newly opened project. The first test builds a diagram and places the frame, parts, a
 * value attribute, ports, a connector and its item flow. The other two tests check which
 * placements and links are refused, by error key, and that refused calls add nothing. JUnit
 * creates a new instance for each test, so each test gets its own project and fixture.
 */
package app.presentation.naming;

import static app.presentation.naming.DiagramEditorChecks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.model.*;
import com.change_vision.jude.api.inf.presentation.*;

import java.util.Arrays;

import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.ClassifierPresentation;

import org.junit.jupiter.api.Test;

class InternalBlockDiagramEditorTest {
    ProjectModel project = ProjectModel.open();
    SysmlModelEditorImpl m = new SysmlModelEditorImpl();
    /**
     * The project's model seen as an API package; every block, value type and interface block in
     * these tests is created in it.
     */
    IPackage root = (IPackage) ElementConverter.getInstance().toApiElement(project.getModel());
    IBlock sys, a, b;
    IAttribute pa, pb;
    IPort qa, qb;
    InternalBlockDiagramEditorImpl e = new InternalBlockDiagramEditorImpl();

    /**
     * Builds the shared fixture. Part and port creation can throw, so the constructor declares
     * Exception.
     */
    InternalBlockDiagramEditorTest() throws Exception {
        sys = m.createBlock(root, "Sys");
        a = m.createBlock(root, "A");
        b = m.createBlock(root, "B");
        pa = m.createPart(sys, "pa", a);
        pb = m.createPart(sys, "pb", b);
        qa = m.createPort(a, "qa");
        qb = m.createPort(b, "qb");
    }

    /**
     * Unwraps an API presentation to the host presentation it wraps. Tests use it to check
     * host-only fields such as display style and link ends.
     */
    static Object host(IPresentation p) {
        return ((PresentationWrapper) p).getPresentation();
    }

    @Test
    void placesPartsAndPortsOnTheFrameAndDrawsConnectorsAndItemFlows() throws Exception {
        IValueAttribute va = m.createValueAttribute(a, "va", m.createValueType(root, "V"));
        IPort qs = m.createPort(sys, "qs");
        IConnector con = m.createConnector(pa, qa, pb, qb);
        IItemFlow flow = m.createItemFlow(con, "f", null, false);
        IInternalBlockDiagram d = e.createInternalBlockDiagram(sys, "ibd");
        // assertSame requires the converter to return the identical API object for the project's
        // first diagram, not just an equal one.
        assertSame(d, ElementConverter.getInstance().toApiElement(project.getDiagrams().get(0)));
        INodePresentation frame = d.getStructuredBlockPresentation();
        // The frame's host presentation is expected in display style 1.
        assertEquals(1, ((ClassifierPresentation) host(frame)).getDisplayStyle());
        assertSame(sys, frame.getModel());
        // No parent is given here, yet placed() is told the frame is the parent: a part placed
        // without a parent lands inside the frame.
        INodePresentation ppa = e.createNodePresentation(pa, pt(1));
        placed(d, ppa, pa, frame, 1);
        assertEquals("Part", ppa.getType());
        // va belongs to A, so it is placed inside ppa, the presentation of a part typed A.
        placed(d, e.createNodePresentation(va, ppa, pt(2)), va, ppa, 2);
        placed(d, e.createNodePresentation(qs, frame, pt(3)), qs, frame, 3);
        INodePresentation pqa = e.createNodePresentation(qa, ppa, pt(4));
        placed(d, pqa, qa, ppa, 4);
        // pb's presentation is created inline only to serve as the parent for port qb.
        INodePresentation pqb = e.createNodePresentation(qb, e.createNodePresentation(pb, pt(5)), pt(6));
        // The connector and its item flow are both drawn between the same two ports. Each link's
        // model is the connector, and its type is "ItemFlow" because the connector carries a flow.
        // The host link's target must be qb's host node.
        for (IElement link : new IElement[] { con, flow }) {
            IPresentation p = e.createLinkPresentation(link, pqa, pqb);
            assertTrue(Arrays.asList(d.getPresentations()).contains(p));
            assertSame(con, p.getModel());
            assertEquals("ItemFlow", p.getType());
            assertSame(host(pqb), ((BinaryRelationPresentation) host(p)).getTarget());
        }
        IInterfaceBlock ib = m.createInterfaceBlock(root, "IB");
        // An interface block can also own an internal block diagram, and its frame shows that
        // interface block.
        assertSame(ib, e.createInternalBlockDiagram(ib, "ibd2").getStructuredBlockPresentation().getModel());
    }

    @Test
    void refusesPartsAndPortsOutsideTheirOwnerAndTwice() throws Exception {
        // pc is a part of A, not of Sys, so it has no place on Sys's diagram.
        IAttribute pc = m.createPart(a, "pc", m.createBlock(root, "C"));
        IBlockDefinitionDiagram bdd = new BlockDefinitionDiagramEditorImpl().createBlockDefinitionDiagram(root, "bdd");
        // The editor is pointed at a block definition diagram, so even a block placement is
        // refused with parameterError.
        e.setDiagram(bdd);
        assertEquals("parameterError", key(() -> e.createNodePresentation(a, null, pt(0))));
        IInternalBlockDiagram d = e.createInternalBlockDiagram(sys, "ibd");
        INodePresentation frame = d.getStructuredBlockPresentation();
        // Passing the frame explicitly as a part's parent is refused, although omitting the parent
        // places the part on the frame.
        assertEquals("invalidParent", key(() -> e.createNodePresentation(pa, frame, pt(0))));
        assertEquals("invalidParent", key(() -> e.createNodePresentation(pc, pt(0))));
        INodePresentation ppb = e.createNodePresentation(pb, pt(0));
        assertEquals("parameterError", key(() -> e.createNodePresentation(pb, pt(0))));
        // ppb is typed B, and pc belongs to A, so ppb cannot hold it.
        assertEquals("invalidParent", key(() -> e.createNodePresentation(pc, ppb, pt(0))));
        // qa is a port of A, so neither a B-typed part nor the Sys frame can hold it.
        assertEquals("parameterError", key(() -> e.createNodePresentation(qa, ppb, pt(0))));
        assertEquals("parameterError", key(() -> e.createNodePresentation(qa, frame, pt(0))));
        e.createNodePresentation(qb, ppb, pt(0));
        // A port placed once on ppb cannot be placed there again.
        assertEquals("parameterError", key(() -> e.createNodePresentation(qb, ppb, pt(0))));
        // Three remain: the frame, ppb and qb's port; every refused call left the diagram
        // unchanged.
        assertEquals(3, d.getPresentations().length);
    }

    @Test
    void refusesLinksBetweenOtherPresentations() throws Exception {
        IConnector con = m.createConnector(pa, qa, pb, qb);
        IItemFlow flow = m.createItemFlow(con, "f", null, false);
        IInternalBlockDiagram d = e.createInternalBlockDiagram(sys, "ibd");
        INodePresentation ppa = e.createNodePresentation(pa, pt(0));
        INodePresentation pqa = e.createNodePresentation(qa, ppa, pt(0));
        INodePresentation ppb = e.createNodePresentation(pb, pt(0));
        for (IElement link : new IElement[] { con, flow }) {
            // The connector joins qa to qb, so a link from qa's port to the part ppb is refused
            // for both the connector and its item flow.
            assertEquals("invalidRelationKey", key(() -> e.createLinkPresentation(link, pqa, ppb)));
        }
        // A block is not a link element at all.
        assertEquals("parameterError", key(() -> e.createLinkPresentation(a, pqa, ppb)));
        // Four remain: the frame, ppa, pqa and ppb.
        assertEquals(4, d.getPresentations().length);
    }
}
