/*
 * Checks the type names and properties the API reports for presentations on SysML diagrams. Frames
 * are named "Parent" plus the kind of their element. Constraint parameters carry three visibility
 * properties that accept only "true" or "false". Connectors are named by their item flow or as
 * bindings, and stereotyped elements are named on block definition, requirement and use-case
 * diagrams. Some presentations come from the diagram editors, and others are added directly by
 * show(), as the host puts them on a diagram.
 */
package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.*;
import com.change_vision.jude.api.inf.presentation.*;

import java.awt.geom.Point2D;
import java.util.Map;

import net.astah.dd.di.Diagram;
import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.*;
import net.astah.sysml15.sysml.notation.BlockPresentation;

import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

class PresentationNamerTest {
    ProjectModel project = ProjectModel.open();
    IModel root = (IModel) ElementConverter.getInstance().toApiElement(project.getModel());
    SysmlModelEditorImpl editor = new SysmlModelEditorImpl();
    /**
     * Every node in these tests is placed at this one point.
     */
    Point2D at = new Point2D.Double(10, 10);
    IBlock block;
    IConstraintProperty cp;
    IConstraintParameter x;
    IValueAttribute v;
    SysMLParametricDiagramEditor parametric = new SysMLParametricDiagramEditor();

    // a block using constraint block C(x : R) as property c and with value attribute v : R, on a parametric diagram
    IParametricDiagram parametricDiagram() throws Exception {
        // Fills the block, x, cp and v fields as a side effect, so a test must call it before
        // reading them.
        block = editor.createBlock(root, "B");
        IConstraintBlock c = editor.createConstraintBlock(root, "C");
        IValueType r = editor.createValueType(root, "R");
        x = editor.createConstraintParameter(c, "x", r);
        cp = editor.createConstraintProperty(block, "c", c);
        v = editor.createValueAttribute(block, "v", r);
        IParametricDiagram d = parametric.createParametricDiagram(block, "par");
        // cp is placed with the frame given explicitly, and v is placed with no parent.
        assertEquals("ConstraintProperty", parametric.createNodePresentation(cp, frame(d), at).getType());
        assertEquals("ValueProperty", parametric.createNodePresentation(v, at).getType());
        return d;
    }

    static INodePresentation frame(IDiagram d) throws Exception {
        return (INodePresentation) d.getPresentations()[0];
    }

    /**
     * Returns the first presentation whose model is the identical element, or null when there is
     * none. A link presentation would fail the cast.
     */
    static INodePresentation of(IDiagram d, IElement model) throws Exception {
        for (IPresentation p : d.getPresentations()) {
            if (p.getModel() == model) {
                return (INodePresentation) p;
            }
        }
        return null;
    }

    // the host puts a presentation of the model on the diagram; its type as the API tells it
    static String show(IDiagram d, Presentation p, IElement model) {
        // The model element is set before the presentation joins the diagram.
        p.setModelElement(((ElementAdapter) model).getUmlElement());
        ((Diagram) ((DiagramBase) d).getUmlElement()).ni().add(p);
        return ((IPresentation) ElementConverter.getInstance().convertPresentation(p)).getType();
    }

    @Test
    void parametricDiagramNamesItsPresentationsAndShowsParameterVisibility() throws Exception {
        IParametricDiagram d = parametricDiagram();
        assertEquals("ParentBlock", frame(d).getType());
        INodePresentation param = of(d, x);
        assertEquals("ConstraintParameter", param.getType());
        // A new parameter presentation has exactly these three keys, all "true".
        assertEquals(Map.of("name_visibility", "true", "base_visibility", "true", "multiplicity_visibility", "true"),
                param.getProperties());
        param.setProperty("base_visibility", "false");
        param.setProperty("multiplicity_visibility", "false");
        assertEquals("false", param.getProperties().get("base_visibility"));
        assertEquals("false", param.getProperties().get("multiplicity_visibility"));
        // Hiding base and multiplicity leaves name visibility untouched.
        assertEquals("true", param.getProperties().get("name_visibility"));
    }

    @Test
    void parameterVisibilityTakesOnlyTrueOrFalseAndOtherKeysGoToTheBaseNamer() throws Exception {
        IParametricDiagram d = parametricDiagram();
        INodePresentation param = of(d, x);
        // Any value other than "true" or "false", such as "yes", is refused for each key.
        for (String key : new String[] { "name_visibility", "base_visibility", "multiplicity_visibility" }) {
            assertEquals("parameterError",
                    assertThrows(InvalidEditingException.class, () -> param.setProperty(key, "yes")).getKey());
        }
        // A key outside the three, such as "color", is refused too.
        assertEquals("parameterError",
                assertThrows(InvalidEditingException.class, () -> param.setProperty("color", "red")).getKey());
        // A value property presentation has no visibility keys, so name_visibility cannot be set
        // on it, and its properties are empty.
        assertEquals("parameterError", assertThrows(InvalidEditingException.class,
                () -> of(d, v).setProperty("name_visibility", "false")).getKey());
        // The refused writes left the earlier value in place.
        assertEquals("true", param.getProperties().get("name_visibility"));
        assertTrue(of(d, v).getProperties().isEmpty());
    }

    @Test
    void displayStyleOneNamesTheFrameAsParent() throws Exception {
        IInterfaceBlock ib = editor.createInterfaceBlock(root, "I");
        InternalBlockDiagramEditorImpl ibd = new InternalBlockDiagramEditorImpl();
        assertEquals("ParentInterfaceBlock", frame(ibd.createInternalBlockDiagram(ib, "ibd")).getType());
        IConstraintBlock c = editor.createConstraintBlock(root, "C");
        assertEquals("ParentConstraintBlock", frame(parametric.createParametricDiagram(c, "par")).getType());
        IBlock b = editor.createBlock(root, "B");
        IInternalBlockDiagram d = ibd.createInternalBlockDiagram(b, "ibd2");
        assertEquals("ParentBlock", frame(d).getType());
        // The same block placed as an ordinary node is named "Block", not "ParentBlock".
        assertEquals("Block", ibd.createNodePresentation(b, null, at).getType());
        BlockPresentation shown = new BlockPresentation();
        shown.setDisplayStyle(1);
        IDiagram bdd = new BlockDefinitionDiagramEditorImpl().createBlockDefinitionDiagram(root, "bdd");
        // On a block definition diagram, display style 1 still yields "Block".
        assertEquals("Block", show(bdd, shown, b));
    }

    @Test
    void connectorIsNamedByItsItemFlowOrAsBinding() throws Exception {
        IParametricDiagram pd = parametricDiagram();
        IBindingConnector bc = editor.createBindingConnector(cp, x, v, null);
        // A binding connector between parameter x and value v is named "BindingConnector".
        assertEquals("BindingConnector", parametric.createLinkPresentation(bc, of(pd, x), of(pd, v)).getType());
        IBlock w = editor.createBlock(root, "W");
        IPort p = editor.createPort(w, "p");
        IPort q = editor.createPort(w, "q");
        IAttribute w1 = editor.createPart(block, "w1", w);
        IAttribute w2 = editor.createPart(block, "w2", w);
        InternalBlockDiagramEditorImpl ibd = new InternalBlockDiagramEditorImpl();
        IInternalBlockDiagram d = ibd.createInternalBlockDiagram(block, "ibd");
        assertEquals("Part", ibd.createNodePresentation(w1, at).getType());
        ibd.createNodePresentation(w2, at);
        assertEquals("Port", ibd.createNodePresentation(p, of(d, w1), at).getType());
        ibd.createNodePresentation(q, of(d, w2), at);
        IConnector plain = editor.createConnector(w1, null, w2, null);
        // A connector without ports and with no item flow is named "Connector".
        assertEquals("Connector", ibd.createLinkPresentation(plain, of(d, w1), of(d, w2)).getType());
        IConnector flowing = editor.createConnector(w1, p, w2, q);
        editor.createItemFlow(flowing, "f", new IClass[] { w }, false);
        // Once the connector carries an item flow, its link is named "ItemFlow".
        assertEquals("ItemFlow", ibd.createLinkPresentation(flowing, of(d, p), of(d, q)).getType());
    }

    @Test
    void stereotypesNameTheElementsOnEachDiagramKind() throws Exception {
        IBlock b = editor.createBlock(root, "B");
        IRequirement r = editor.createRequirement(root, "R");
        BlockDefinitionDiagramEditorImpl bdd = new BlockDefinitionDiagramEditorImpl();
        bdd.createBlockDefinitionDiagram(root, "bdd");
        assertEquals("Block", bdd.createNodePresentation(b, null, at).getType());
        assertEquals("ValueType", bdd.createNodePresentation(editor.createValueType(root, "V"), null, at).getType());
        assertEquals("ConstraintBlock",
                bdd.createNodePresentation(editor.createConstraintBlock(root, "C"), null, at).getType());
        SysMLRequirementDiagramEditor req = new SysMLRequirementDiagramEditor();
        IRequirementDiagram rd = req.createRequirementDiagram(root, "req");
        assertEquals("Requirement", req.createNodePresentation(r, null, at).getType());
        assertEquals("TestCase", req.createNodePresentation(editor.createTestCase(root, "T"), null, at).getType());
        // The same DependencyPresentation class is named by the dependency's stereotype: Satisfy,
        // Trace or Allocate.
        assertEquals("Satisfy", show(rd, new DependencyPresentation(), editor.createSatisfyDependency(r, b, "s")));
        IRequirement r2 = editor.createRequirement(root, "R2");
        assertEquals("Trace", show(rd, new DependencyPresentation(), editor.createTraceDependency(r, r2, "t")));
        assertEquals("Allocate", show(rd, new DependencyPresentation(), editor.createAllocateDependency(b, r2, "a")));
        SysMLUseCaseDiagramCreator creator = new SysMLUseCaseDiagramCreator();
        IDiagram ucd = creator.createUseCaseDiagram(root, "uc");
        // On a use-case diagram, a plain classifier presentation is still named by its element's
        // stereotype, Block or Unit.
        assertEquals("Block", show(ucd, new ClassifierPresentation(), b));
        assertEquals("Unit", show(ucd, new ClassifierPresentation(), editor.createUnit(root, "m")));
        // A plain UML use case, created directly in the model rather than through the editor.
        IElement useCase = (IElement) ElementConverter.getInstance().toApiElement(
                project.getModel().createPackagedElement("Order", UMLPackage.Literals.USE_CASE));
        assertEquals("UseCase", show(ucd, new UseCasePresentation(), useCase));
    }
}
