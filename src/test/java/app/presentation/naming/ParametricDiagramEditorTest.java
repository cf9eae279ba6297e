/*
 * Tests the parametric diagram editor on a fixture in which Sys owns constraint property cp : CB
 * with parameters x and y, value attribute v and part pa : A, and A owns value attribute av.
 * Covers placing properties, creating value properties by name or by attribute path, binding them,
 * deleting presentations, and the refusals with their error keys. After the refusals, a
 * presentation count confirms that nothing was added.
 */
package app.presentation.naming;

import static app.presentation.naming.DiagramEditorChecks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.model.*;
import com.change_vision.jude.api.inf.presentation.*;

import java.util.Arrays;
import java.util.List;

import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.BinaryRelationPresentation;

import org.junit.jupiter.api.Test;

class ParametricDiagramEditorTest {
    ProjectModel project = ProjectModel.open();
    SysmlModelEditorImpl m = new SysmlModelEditorImpl();
    IPackage root = (IPackage) ElementConverter.getInstance().toApiElement(project.getModel());
    IBlock sys, a;
    IValueType vt;
    IConstraintBlock cb;
    IConstraintParameter x, y;
    IConstraintProperty cp;
    IValueAttribute v, av;
    IAttribute pa;
    SysMLParametricDiagramEditor e = new SysMLParametricDiagramEditor();

    /**
     * Builds the shared fixture; a new instance is built for each test.
     */
    ParametricDiagramEditorTest() throws Exception {
        sys = m.createBlock(root, "Sys");
        a = m.createBlock(root, "A");
        vt = m.createValueType(root, "VT");
        cb = m.createConstraintBlock(root, "CB");
        x = m.createConstraintParameter(cb, "x", vt);
        y = m.createConstraintParameter(cb, "y", vt);
        cp = m.createConstraintProperty(sys, "cp", cb);
        v = m.createValueAttribute(sys, "v", vt);
        pa = m.createPart(sys, "pa", a);
        av = m.createValueAttribute(a, "av", vt);
    }

    /**
     * Lists each presentation's model in diagram order, so a test can compare the whole diagram in
     * one assertion.
     */
    static List<IElement> models(IPresentation[] ps) {
        return Arrays.stream(ps).map(IPresentation::getModel).toList();
    }

    @Test
    void placesPropertiesAndValuePropertiesBindsAndDeletes() throws Exception {
        IParametricDiagram d = e.createParametricDiagram(sys, "par");
        assertSame(d, ElementConverter.getInstance().toApiElement(project.getDiagrams().get(0)));
        // The first presentation of a new parametric diagram is the frame showing its owner.
        INodePresentation frame = (INodePresentation) d.getPresentations()[0];
        assertSame(sys, frame.getModel());
        INodePresentation pcp = e.createNodePresentation(cp, pt(1));
        placed(d, pcp, cp, frame, 1);
        // Placing cp also places presentations of its parameters as children, in parameter order
        // x, y.
        assertEquals(List.of(x, y), models(pcp.getChildren()));
        INodePresentation pv = e.createNodePresentation(v, pt(2));
        placed(d, pv, v, frame, 2);
        // A name alone creates a new value property whose UML element Sys contains, with
        // hierarchical name "w".
        INodePresentation pw = e.createValuePropertyPresentation("w", pt(3));
        placed(d, pw, pw.getModel(), frame, 3);
        assertEquals("w", ((IValueProperty) pw.getModel()).getValuePropertyHierarchicalName());
        assertSame(((ElementAdapter) sys).getUmlElement(), ((ElementAdapter) pw.getModel()).getUmlElement().eContainer());
        // The path pa, av gives a value property for av reached through part pa.
        INodePresentation pav = e.createValuePropertyPresentation(new IAttribute[] { pa, av }, pt(4));
        placed(d, pav, pav.getModel(), frame, 4);
        assertArrayEquals(new IAttribute[] { pa, av }, ((IValueProperty) pav.getModel()).getAttributeHierarchicalPath());
        IBindingConnector bc = m.createBindingConnector(v, null, cp, x);
        // v is bound to x, so the link runs from pv to x's child presentation, and its host source
        // is pv's host node.
        IPresentation link = e.createLinkPresentation(bc, pv, pcp.getChildren()[0]);
        assertSame(bc, link.getModel());
        assertSame(((PresentationWrapper) pv).getPresentation(), ((BinaryRelationPresentation) ((PresentationWrapper) link).getPresentation()).getSource());
        e.deletePresentation(pcp.getChildren()[0]);
        // Deleting only the parameter presentation leaves eight presentations on the diagram.
        assertEquals(8, d.getPresentations().length);
        e.deletePresentation(pcp);
        // Deleting the constraint property removes it, its parameter presentations and the binding
        // drawn to a parameter, leaving the frame, v, w and the path value property.
        assertEquals(List.of(sys, v, pw.getModel(), pav.getModel()), models(d.getPresentations()));
        IParametricDiagram d2 = e.createParametricDiagram(cb, "par2");
        // On a diagram owned by a constraint block, its parameters sit directly on the frame.
        assertEquals(List.of(x, y), models(((INodePresentation) d2.getPresentations()[0]).getChildren()));
    }

    @Test
    void refusesPropertiesOutsideTheOwnerTwiceOrOfOtherKinds() throws Exception {
        IConstraintProperty other = m.createConstraintProperty(a, "cpa", cb);
        IParametricDiagram d = e.createParametricDiagram(sys, "par");
        INodePresentation frame = (INodePresentation) d.getPresentations()[0];
        INodePresentation pcp = e.createNodePresentation(cp, pt(0));
        e.createNodePresentation(v, pt(0));
        // x and y are already shown as children of pcp, so they cannot be placed again with or
        // without a parent.
        assertEquals("constraintParameterPresentationExists", key(() -> e.createNodePresentation(x, pt(0))));
        assertEquals("constraintParameterPresentationExists", key(() -> e.createNodePresentation(y, pcp, pt(0))));
        // cpa belongs to A, not Sys.
        assertEquals("invalidOwner", key(() -> e.createNodePresentation(other, frame, pt(0))));
        // av belongs to A, so placing it directly on Sys's frame is refused.
        assertEquals("invalidParent", key(() -> e.createNodePresentation(av, pt(0))));
        // v is already shown.
        assertEquals("parameterError", key(() -> e.createNodePresentation(v, pt(0))));
        // A part is not a property kind this diagram places.
        assertEquals("parameterError", key(() -> e.createNodePresentation(pa, pt(0))));
        // "v" is the name of an existing attribute of Sys.
        assertEquals("nameDoubleError", key(() -> e.createValuePropertyPresentation("v", pt(0))));
        // A path of av alone does not start at an attribute of Sys.
        assertEquals("parameterError", key(() -> e.createValuePropertyPresentation(new IAttribute[] { av }, pt(0))));
        e.createValuePropertyPresentation(new IAttribute[] { pa, av }, pt(0));
        // The same path cannot be shown twice.
        assertEquals("parameterError", key(() -> e.createValuePropertyPresentation(new IAttribute[] { pa, av }, pt(0))));
        // Six remain: the frame, pcp, x, y, v and the path value property.
        assertEquals(6, d.getPresentations().length);
        e.createParametricDiagram(cb, "par2");
        // After par2 is created for a constraint block, a named value property is refused with
        // invalidOwner.
        assertEquals("invalidOwner", key(() -> e.createValuePropertyPresentation("w", pt(0))));
    }

    @Test
    void refusesBindingsBetweenOtherPresentations() throws Exception {
        IParametricDiagram d = e.createParametricDiagram(sys, "par");
        INodePresentation pcp = e.createNodePresentation(cp, pt(0));
        INodePresentation pv = e.createNodePresentation(v, pt(0));
        IBindingConnector bc = m.createBindingConnector(v, null, cp, x);
        // The binding joins v and x, so linking v to y's presentation or to the constraint
        // property itself is refused.
        assertEquals("invalidRelationKey", key(() -> e.createLinkPresentation(bc, pv, pcp.getChildren()[1])));
        assertEquals("invalidRelationKey", key(() -> e.createLinkPresentation(bc, pv, pcp)));
        // Five remain: the frame, pcp, x, y and pv.
        assertEquals(5, d.getPresentations().length);
    }
}
