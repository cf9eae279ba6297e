/*
 * Checks that API views of SysML elements read and write the underlying UML model. It covers a
 * block's features sorted by kind, constraint parameters read at binding connector ends, plain
 * values such as flow direction, requirement text and unit symbols, an item flow's item property,
 * enumeration literals, and value properties reached through a property path on a parametric
 * diagram. Elements come from SysmlModelEditorImpl. uml() reaches past the API to set values
 * directly on UML elements. readOnly() makes the model's resource read-only, so later writes must
 * fail and leave the earlier values in place.
 */
package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.astah.golf.model.ProjectModel;
import net.astah.sysml15.sysml.notation.PartPresentation;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;
import net.astah.sysml15.sysml.ui.control.CreateSysMLParametricDiagramFromPrjCommand;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.LiteralString;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

class ModelReadingTest {
    final ProjectModel project = ProjectModel.open();
    final SysmlModelEditorImpl ed = new SysmlModelEditorImpl();
    final IModel root = (IModel) ElementConverter.getInstance().toApiElement(project.getModel());

    /**
     * Works only on API adapters; any other object fails the cast.
     */
    static EModelElement uml(Object api) {
        return ((ElementAdapter) api).getUmlElement();
    }

    /**
     * Replaces the domain's read-only map with one that marks the model's resource read-only.
     * Map.of is immutable, so it is copied into a HashMap before being handed over.
     */
    void readOnly() {
        ((AdapterFactoryEditingDomain) project.getDomain()).setResourceToReadOnlyMap(
                new HashMap<>(Map.of(project.getModel().eResource(), true)));
    }

    // shows the property on a parametric diagram of the block, reached through the path
    void show(IBlock block, IAttribute property, Object... path) {
        // The command is given the block through bs and the project through o. The new
        // presentation is then added to the collection returned by bP().ni().
        CreateSysMLParametricDiagramFromPrjCommand command = new CreateSysMLParametricDiagramFromPrjCommand();
        command.bs(uml(block));
        command.o(project);
        PartPresentation presentation = SysMLNotationFactory.lKy.cgs();
        presentation.setModelElement(uml(property));
        // With no path, no property path is set at all.
        if (path.length > 0) {
            // Path entries may be UML properties or API adapters; adapters are unwrapped to their
            // UML property.
            presentation.setPropertyPath(Arrays.stream(path).map(p -> (Property) (p instanceof Property ? p : uml(p))).toList());
        }
        command.bP().ni().add(presentation);
    }

    @Test
    void blockAnswersItsFeaturesByKind() throws Exception {
        IBlock b = ed.createBlock(root, "B"), e = ed.createBlock(root, "E");
        IConstraintBlock cb = ed.createConstraintBlock(root, "CB");
        IValueType vt = ed.createValueType(root, "VT");
        IAttribute part = ed.createPart(b, "part", e), ref = ed.createReference(b, "ref", e);
        IFlowProperty flow = ed.createFlowProperty(b, "flow", vt), fuel = ed.createFlowProperty(b, "fuel", e);
        IValueAttribute va = ed.createValueAttribute(b, "va", vt);
        IPort full = ed.createFullPort(b, "full"), proxy = ed.createProxyPort(b, "proxy");
        ed.createPort(b, "plain");
        IConstraintProperty cp = ed.createConstraintProperty(b, "cp", cb);
        // Each getter returns only its own kind. The part is absent from getReferences, and the
        // plain port "plain" appears in neither getFullPorts nor getProxyPorts.
        assertArrayEquals(new Object[] {part}, b.getParts());
        assertArrayEquals(new Object[] {ref}, b.getReferences());
        // Flow properties are listed whether they are typed by a value type (flow) or by a block
        // (fuel), in creation order.
        assertArrayEquals(new Object[] {flow, fuel}, b.getFlowProperties());
        assertArrayEquals(new Object[] {va}, b.getValueAttributes());
        assertArrayEquals(new Object[] {full}, b.getFullPorts());
        assertArrayEquals(new Object[] {proxy}, b.getProxyPorts());
        assertArrayEquals(new Object[] {cp}, b.getConstraintProperties());
        show(b, va); // a value attribute shown without a path (paths: valuePropertyIsReadThroughItsPath)
        // Read after va has been shown on a parametric diagram; exactly one value property comes
        // back, and it wraps va's UML property.
        IValueProperty[] properties = b.getValueProperties();
        assertEquals(1, properties.length);
        assertSame(uml(va), ((ValueProperty) properties[0]).getProperty());
    }

    @Test
    void constraintParametersAreReadAtTheirEndIndex() throws Exception {
        IBlock b = ed.createBlock(root, "B");
        IValueType vt = ed.createValueType(root, "VT");
        IConstraintBlock cb = ed.createConstraintBlock(root, "CB");
        IConstraintParameter x = ed.createConstraintParameter(cb, "x", vt), y = ed.createConstraintParameter(cb, "y", vt);
        // The nested constraint property is not a parameter, so cb still lists only x and y.
        ed.createConstraintProperty(cb, "nested", ed.createConstraintBlock(root, "CB2"));
        assertArrayEquals(new Object[] {x, y}, cb.getConstraintParameters());
        IConstraintProperty cp = ed.createConstraintProperty(b, "cp", cb);
        IValueAttribute va = ed.createValueAttribute(b, "va", vt);
        // The parameters come from the second and fourth arguments, one per end. An end given null
        // yields null at that index: (va, null, cp, x) gives [null, x], and (cp, y, va, null)
        // gives [y, null].
        assertArrayEquals(new Object[] {x, y}, ed.createBindingConnector(null, x, null, y).getConstraintParameters());
        assertArrayEquals(new Object[] {null, x}, ed.createBindingConnector(va, null, cp, x).getConstraintParameters());
        assertArrayEquals(new Object[] {y, null}, ed.createBindingConnector(cp, y, va, null).getConstraintParameters());
    }

    @Test
    void plainValuesAreReadAsSet() throws Exception {
        IValueType vt = ed.createValueType(root, "VT");
        IFlowProperty flow = ed.createFlowProperty(ed.createBlock(root, "B"), "flow", vt);
        // Each direction setter replaces the previous direction, so only the last one reads true.
        flow.setDirectionIn();
        assertTrue(flow.isDirectionIn() && !flow.isDirectionInOut());
        flow.setDirectionOut();
        assertTrue(flow.isDirectionOut() && !flow.isDirectionIn());
        flow.setDirectionInOut();
        assertTrue(flow.isDirectionInOut() && !flow.isDirectionOut());
        IRequirement r = ed.createRequirement(root, "R");
        r.setRequirementID("R-1");
        r.setRequirementText("shall work");
        assertEquals("", ed.createTestCase(root, "T").getTestCaseID());
        IUnit unit = ed.createUnit(root, "metre");
        IQuantityKind kind = ed.createQuantityKind(root, "length");
        // A unit not yet set and a symbol not yet set both read as null.
        assertNull(vt.getUnit());
        assertNull(unit.getSymbol());
        vt.setUnit(unit);
        vt.setQuantityKind(kind);
        unit.setSymbol("M");
        // Setting the symbol twice keeps only the last value, "m".
        unit.setSymbol("m");
        unit.setDescription("SI length");
        unit.setDefinitionURI("urn:m");
        kind.setSymbol("L");
        kind.setDefinitionURI("urn:L");
        assertEquals(List.of("R-1", "shall work", "m", "SI length", "urn:m", "L", "urn:L"),
                List.of(r.getRequirementID(), r.getRequirementText(), unit.getSymbol(), unit.getDescription(),
                        unit.getDefinitionURI(), kind.getSymbol(), kind.getDefinitionURI()));
        assertSame(unit, vt.getUnit());
        assertSame(kind, vt.getQuantityKind());
        // vt gets a property p typed by vt itself, and getProperties lists just that one.
        assertArrayEquals(new Object[] {ed.createValueTypeProperty(vt, "p", vt)}, vt.getProperties());
        // a unit without slots whose symbol is inherited from a general class of the library's Unit
        org.eclipse.uml2.uml.Class unitClass = MeasurementChecks.getUnitClass(project.getDomain().getResourceSet());
        // createOwnedClass with true makes Measure abstract.
        org.eclipse.uml2.uml.Class measure = unitClass.getPackage().createOwnedClass("Measure", true);
        // The symbol attribute is a contained element, so adding it to Measure's owned attributes
        // moves it out of the library's Unit class.
        measure.getOwnedAttributes().add(unitClass.getOwnedAttribute("symbol", null));
        // Unit now generalizes Measure, so symbol reaches Unit only by inheritance.
        unitClass.createGeneralization(measure);
        // mm is an instance of Unit with no slots, so setSymbol must create the slot for the
        // inherited attribute.
        InstanceSpecification mm = (InstanceSpecification) project.getModel().createPackagedElement("mm",
                UMLPackage.Literals.INSTANCE_SPECIFICATION);
        mm.getClassifiers().add(unitClass);
        IUnit millimetre = (IUnit) ElementConverter.getInstance().toApiElement(mm);
        millimetre.setSymbol("mm");
        assertEquals("mm", millimetre.getSymbol());
        readOnly();
        // With the resource read-only the write is refused, and the earlier "mm" stays.
        assertThrows(InvalidEditingException.class, () -> millimetre.setSymbol("cm"));
        assertEquals("mm", millimetre.getSymbol());
    }

    @Test
    void itemPropertyMustBeOneOfTheFlowsItems() throws Exception {
        IBlock b = ed.createBlock(root, "B"), e = ed.createBlock(root, "E"), water = ed.createBlock(root, "Water");
        IAttribute e1 = ed.createPart(b, "e1", e), e2 = ed.createPart(b, "e2", e), item = ed.createPart(b, "item", water);
        IConnector connector = ed.createConnector(e1, ed.createPort(e, "p"), e2, ed.createPort(e, "q"));
        // The flow conveys Water, and no item property is set at first.
        IItemFlow flow = ed.createItemFlow(connector, "f", new IClass[] {water}, false);
        assertNull(flow.getItemProperty());
        flow.setItemProperty(item);
        assertSame(item, flow.getItemProperty());
        // e1 is typed E rather than Water, so it is refused with parameterError and the previous
        // item property stays.
        assertEquals("parameterError", assertThrows(InvalidEditingException.class, () -> flow.setItemProperty(e1)).getKey());
        assertSame(item, flow.getItemProperty());
        // null clears the item property.
        flow.setItemProperty(null);
        assertNull(flow.getItemProperty());
        readOnly();
        // A write to a read-only resource fails with hasException rather than parameterError, and
        // the property stays cleared.
        assertEquals("hasException", assertThrows(InvalidEditingException.class, () -> flow.setItemProperty(item)).getKey());
        assertNull(flow.getItemProperty());
    }

    @Test
    void enumerationLiteralsAreListedAndAdded() throws Exception {
        IEnumerationValueType colour = ed.createEnumeration(root, "Colour");
        IEnumerationLiteral red = colour.createEnumerationLiteral("red");
        IEnumerationLiteral green = colour.createEnumerationLiteral("green");
        // Literals are listed in creation order.
        assertArrayEquals(new Object[] {red, green}, colour.getEnumerationLiterals());
        assertEquals("nameDoubleError",
                assertThrows(InvalidEditingException.class, () -> colour.createEnumerationLiteral("red")).getKey());
        assertEquals("noNameError",
                assertThrows(InvalidEditingException.class, () -> colour.createEnumerationLiteral("")).getKey());
        // Neither the duplicate nor the empty name added a literal.
        assertEquals(2, colour.getEnumerationLiterals().length);
    }

    @Test
    void valuePropertyIsReadThroughItsPath() throws Exception {
        IBlock b = ed.createBlock(root, "B"), engine = ed.createBlock(root, "Engine");
        IValueType vt = ed.createValueType(root, "VT");
        IAttribute part = ed.createPart(b, "engine", engine);
        IValueAttribute mass = ed.createValueAttribute(engine, "mass", vt);
        // The default value "5" is set on mass's UML property directly as a literal string.
        LiteralString five = (LiteralString) ((Property) uml(mass)).createDefaultValue(null, null,
                UMLPackage.Literals.LITERAL_STRING);
        five.setValue("5");
        // A property of B typed Engine with no name, created through the UML API.
        Property unnamed = ((org.eclipse.uml2.uml.Class) uml(b)).createOwnedAttribute(null,
                (org.eclipse.uml2.uml.Type) uml(engine));
        // mass is shown twice: once through the named part and once through the unnamed property.
        show(b, mass, part);
        show(b, mass, unnamed);
        IValueProperty[] properties = b.getValueProperties();
        IValueProperty vp = properties[0];
        // The hierarchical name joins path names with dots, "engine" + "." + "mass". For the
        // unnamed property the type is shown instead, giving ":Engine.mass".
        assertEquals("engine.mass", vp.getValuePropertyHierarchicalName());
        assertEquals(":Engine.mass", properties[1].getValuePropertyHierarchicalName());
        // The path ends with the value attribute itself.
        assertArrayEquals(new Object[] {part, mass}, vp.getAttributeHierarchicalPath());
        // The initial value is read from mass's default value, "5".
        assertEquals("5", vp.getInitialValue());
        assertSame(b, vp.getOwner());
        IConstraintBlock cb = ed.createConstraintBlock(root, "CB");
        IConstraintParameter x = ed.createConstraintParameter(cb, "x", vt);
        // vp is the first end of the binding, so vp's connector list holds just this binding.
        IBindingConnector bc = ed.createBindingConnector(vp, null, ed.createConstraintProperty(b, "cp", cb), x);
        assertArrayEquals(new Object[] {bc}, vp.getConnectors());
    }
}
