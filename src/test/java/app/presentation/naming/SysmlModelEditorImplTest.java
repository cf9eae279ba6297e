/*
 * Exercises SysmlModelEditorImpl against a project opened before each test. Each test builds
 * elements through the editor, unwraps the returned API objects to their UML2 elements and checks
 * owner, name, SysML stereotype and kind-specific features, or checks the key of the
 * InvalidEditingException that a refused call throws. open() leaves blocks Car and Wheel in the
 * model root; several tests use them, and the name-clash test counts on them. check ties the API
 * and UML sides together by requiring ElementConverter to map the UML element back to the very
 * same API object.
 */
package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.*;

import java.util.List;
import java.util.Map;

import net.astah.golf.model.ProjectModel;
import net.astah.jomt.sysml.model.a;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class SysmlModelEditorImplTest {
    private ProjectModel project;
    /**
     * API wrapper of the project's UML model; it is the parent for most created elements and the
     * owner the tests expect for dependencies, links, usages, associations and item flows.
     */
    private IModel root;
    private SysmlModelEditorImpl editor;
    /**
     * Blocks made in open(); tests use them as owners, part types and clash targets.
     */
    private IBlock car;
    private IBlock wheel;

    @BeforeEach
    void open() throws Exception {
        // Each test expects an otherwise empty model here: the name test counts exactly the four
        // elements that it and open() create.
        project = ProjectModel.open();
        // The root comes from the converter rather than the editor, so the tests rely on it
        // handing back one stable wrapper per UML element, which check asserts for every created
        // element.
        root = (IModel) ElementConverter.getInstance().toApiElement(project.getModel());
        editor = new SysmlModelEditorImpl();
        // Created in this order, so the root lists Car before Wheel, as the name test expects.
        car = editor.createBlock(root, "Car");
        wheel = editor.createBlock(root, "Wheel");
    }

    /**
     * Unwraps an API object to its UML2 element; an object that is not an ElementAdapter fails
     * with ClassCastException.
     */
    static Element uml(Object api) {
        return (Element) ((ElementAdapter) api).getUmlElement();
    }

    // the created element: the API object is of the type and found again by conversion; owner, name, stereotype
    static <T extends NamedElement> T check(Object api, java.lang.Class<?> apiType, Object owner, String name, String stereotype) {
        // The API type is asserted first, so a wrong return type is reported before any
        // unwrapping.
        assertInstanceOf(apiType, api);
        // The cast to T is unchecked, so a caller that asks for the wrong UML2 type fails only
        // where it uses the result, with ClassCastException.
        T element = (T) uml(api);
        assertSame(api, ElementConverter.getInstance().toApiElement(element));
        // The owner is compared by identity with the unwrapped owner, so an element placed in a
        // different namespace than expected fails here.
        assertSame(uml(owner), element.getOwner());
        // A null name is compared too, so connectors, which are checked with null, must come out
        // unnamed.
        assertEquals(name, element.getName());
        // A null stereotype skips the check but does not prove that none is applied; tests that
        // need none assert it separately, as for the plain port.
        if (stereotype != null) {
            // The stereotype is looked up by qualified name; for example, FullPort becomes
            // SysML::FullPort.
            assertNotNull(element.getAppliedStereotype("SysML::" + stereotype), stereotype);
        }
        return element;
    }

    /**
     * assertThrows fails if nothing is thrown or if another exception type is thrown; only then is
     * the error key compared, for example noNameError.
     */
    static void assertKey(String key, Executable call) {
        assertEquals(key, assertThrows(InvalidEditingException.class, call).getKey());
    }

    @Test
    void createsBlocksAndTypes() throws Exception {
        // A view package is a plain IPackage marked only by its keyword list, which must be
        // exactly [view].
        assertEquals(List.of("view"), check(editor.createViewPackage(root, "V"), IPackage.class, root, "V", null).getKeywords());
        // A nested block is owned by the block car, not by the root.
        check(editor.createBlock(car, "Body"), IBlock.class, car, "Body", "Block");
        // The three interface-block calls below cover all three parent overloads: package,
        // interface block and block.
        IInterfaceBlock plug = editor.createInterfaceBlock(root, "Plug");
        check(plug, IInterfaceBlock.class, root, "Plug", "InterfaceBlock");
        check(editor.createInterfaceBlock(plug, "Pin"), IInterfaceBlock.class, plug, "Pin", "InterfaceBlock");
        check(editor.createInterfaceBlock(car, "Socket"), IInterfaceBlock.class, car, "Socket", "InterfaceBlock");
        // The same is done for constraint blocks: package, block and constraint block parents.
        IConstraintBlock law = editor.createConstraintBlock(root, "Law");
        check(law, IConstraintBlock.class, root, "Law", "ConstraintBlock");
        check(editor.createConstraintBlock(car, "L2"), IConstraintBlock.class, car, "L2", "ConstraintBlock");
        check(editor.createConstraintBlock(law, "L3"), IConstraintBlock.class, law, "L3", "ConstraintBlock");
        // On the UML side a value type is a DataType and an enumeration is an Enumeration; both
        // carry the ValueType stereotype.
        assertInstanceOf(DataType.class, check(editor.createValueType(root, "Mass"), IValueType.class, root, "Mass", "ValueType"));
        check(editor.createValueType(car, "Speed"), IValueType.class, car, "Speed", "ValueType");
        assertInstanceOf(Enumeration.class, check(editor.createEnumeration(root, "Color"), IEnumerationValueType.class, root, "Color", "ValueType"));
        check(editor.createEnumeration(car, "Gear"), IEnumerationValueType.class, car, "Gear", "ValueType");
        // Units and quantity kinds are instance specifications classified by a SysMLLibrary class,
        // with no stereotype asserted; a new unit has four slots.
        InstanceSpecification kg = check(editor.createUnit(root, "kg"), IUnit.class, root, "kg", null);
        assertEquals("SysMLLibrary::Unit", kg.getClassifiers().get(0).getQualifiedName());
        assertEquals(4, kg.getSlots().size());
        InstanceSpecification mass = check(editor.createQuantityKind(root, "mass"), IQuantityKind.class, root, "mass", null);
        assertEquals("SysMLLibrary::QuantityKind", mass.getClassifiers().get(0).getQualifiedName());
        IInstanceSpecification car1 = editor.createInstanceSpecification(root, "car1");
        check(car1, IInstanceSpecification.class, root, "car1", null);
        // Given car as classifier, the instance is classified by exactly car.
        IInstanceSpecification car2 = editor.createInstanceSpecification(root, "car2", car);
        InstanceSpecification spec = check(car2, IInstanceSpecification.class, root, "car2", null);
        assertEquals(List.of(uml(car)), spec.getClassifiers());
        IAssociation tows = editor.createAssociation(car, car, "tows", "a", "b");
        // The link lands in the root, not in either instance, and is classified by the
        // association. Its first two slots point to car1 and car2 in argument order; further slots
        // are not checked.
        InstanceSpecification link = check(editor.createInstanceSpecificationLink(car1, car2, "t", tows), ILink.class, root, "t", null);
        assertEquals(List.of(uml(tows)), link.getClassifiers());
        assertEquals(List.of(uml(car1), uml(car2)), link.getSlots().subList(0, 2).stream()
                .map(slot -> ((InstanceValue) slot.getValues().get(0)).getInstance()).toList());
        // createNamedLink belongs to the implementation only, not to SysmlModelEditor; here only
        // its placement in the root and its name are checked.
        check(editor.createNamedLink(car2, car1, "n"), ILink.class, root, "n", null);
    }

    @Test
    void createsPropertiesAndPorts() throws Exception {
        IInterfaceBlock plug = editor.createInterfaceBlock(root, "Plug");
        IValueType mass = editor.createValueType(root, "Mass");
        IConstraintBlock law = editor.createConstraintBlock(root, "Law");
        // The null is cast to IClass to choose that overload over the String one. With no type,
        // the flow property gets SysMLLibrary::Real, inout direction, composite aggregation and
        // public visibility.
        IFlowProperty fuel = editor.createFlowProperty(plug, "fuel", (IClass) null);
        Property flow = check(fuel, IFlowProperty.class, plug, "fuel", "FlowProperty");
        assertEquals("SysMLLibrary::Real", flow.getType().getQualifiedName());
        assertTrue(fuel.isDirectionInOut());
        assertTrue(flow.isComposite());
        assertEquals(VisibilityKind.PUBLIC_LITERAL, flow.getVisibility());
        // The value attribute, value type property and constraint parameter each take the given
        // value type as their UML type, compared by identity.
        assertSame(uml(mass), ((Property) check(editor.createValueAttribute(car, "weight", mass), IValueAttribute.class, car, "weight", null)).getType());
        assertSame(uml(mass), ((Property) check(editor.createValueTypeProperty(mass, "g", mass), IValueTypeProperty.class, mass, "g", null)).getType());
        assertSame(uml(mass), ((Property) check(editor.createConstraintParameter(law, "m", mass), IConstraintParameter.class, law, "m", null)).getType());
        IPort port = editor.createPort(car, "p");
        // A plain port gets no stereotype at all, while createFullPort and createProxyPort below
        // apply FullPort or ProxyPort on both block and interface block parents.
        assertTrue(check(port, IPort.class, car, "p", null).getAppliedStereotypes().isEmpty());
        check(editor.createPort(plug, "p"), IPort.class, plug, "p", null);
        check(editor.createFullPort(car, "f"), IPort.class, car, "f", "FullPort");
        check(editor.createFullPort(plug, "f"), IPort.class, plug, "f", "FullPort");
        check(editor.createProxyPort(car, "x"), IPort.class, car, "x", "ProxyPort");
        check(editor.createProxyPort(plug, "x"), IPort.class, plug, "x", "ProxyPort");
        // setPortType restereotypes an existing port: full, then proxy with ProxyPort first in the
        // list, then unspecified with no stereotype left.
        editor.setPortType(port, "full");
        check(port, IPort.class, car, "p", "FullPort");
        editor.setPortType(port, "proxy");
        assertEquals("ProxyPort", check(port, IPort.class, car, "p", "ProxyPort").getAppliedStereotypes().get(0).getName());
        editor.setPortType(port, "unspecified");
        assertTrue(((Port) uml(port)).getAppliedStereotypes().isEmpty());
        // Part and reference both come back as an IAttribute whose type is wheel, checked by
        // identity.
        Property part = check(editor.createPart(car, "front", wheel), IAttribute.class, car, "front", null);
        assertTrue(a.ae(part) && part.getType() == uml(wheel));
        Property ref = check(editor.createReference(car, "spare", wheel), IAttribute.class, car, "spare", null);
        assertTrue(a.af(ref) && ref.getType() == uml(wheel));
        // A constraint property is composite and typed by its constraint block.
        Property eq = check(editor.createConstraintProperty(car, "eq", law), IConstraintProperty.class, car, "eq", null);
        assertTrue(eq.isComposite() && eq.getType() == uml(law));
    }

    @Test
    void createsConnections() throws Exception {
        IPort hub = editor.createPort(wheel, "hub");
        IPort axle = editor.createPort(car, "axle");
        // Two parts of car typed by wheel, so wheel's port hub is reachable through each.
        IAttribute front = editor.createPart(car, "front", wheel);
        IAttribute rear = editor.createPart(car, "rear", wheel);
        // Joins hub on front to hub on rear. The connector is owned by car, the block holding both
        // parts, and has no name.
        IConnector shaft = editor.createConnector(front, hub, rear, hub);
        Connector connector = check(shaft, IConnector.class, car, null, null);
        // partWithPort records the parts in argument order: front, then rear.
        assertEquals(List.of(uml(front), uml(rear)), connector.getEnds().stream().map(ConnectorEnd::getPartWithPort).toList());
        // A null part means the port sits on the owning block itself, so axle of car can join hub
        // on front; the roles are the two ports, in argument order.
        Connector boundary = check(editor.createConnector(null, axle, front, hub), IConnector.class, car, null, null);
        assertEquals(List.of(uml(axle), uml(hub)), boundary.getEnds().stream().map(ConnectorEnd::getRole).toList());
        // The item flow is owned by the root, not by car. It carries the ItemFlow stereotype, is
        // realized by exactly this connector and conveys exactly wheel.
        InformationFlow flow = check(editor.createItemFlow(shaft, "torque", new IClass[] {wheel}, false), IItemFlow.class, root, "torque", "ItemFlow");
        assertEquals(List.of(connector), flow.getRealizingConnectors());
        assertEquals(List.of(uml(wheel)), flow.getConveyeds());
        IValueType mass = editor.createValueType(root, "Mass");
        IConstraintBlock law = editor.createConstraintBlock(root, "Law");
        IConstraintParameter m = editor.createConstraintParameter(law, "m", mass);
        IConstraintProperty eq = editor.createConstraintProperty(car, "eq", law);
        IValueAttribute weight = editor.createValueAttribute(car, "weight", mass);
        // With a null second parameter, the second end is the value attribute weight itself. The
        // first end has role m and partWithPort eq, so the binding reaches the parameter through
        // the constraint property.
        Connector binding = check(editor.createBindingConnector(eq, m, weight, null), IBindingConnector.class, car, null, "BindingConnector");
        assertEquals(List.of(uml(m), uml(weight)), binding.getEnds().stream().map(ConnectorEnd::getRole).toList());
        assertSame(uml(eq), binding.getEnds().get(0).getPartWithPort());
        // Power is a UML interface made directly on the UML2 model and wrapped by the converter to
        // serve as the interface target.
        IClass power = (IClass) ElementConverter.getInstance().toApiElement(project.getModel().createOwnedInterface("Power"));
        // The usage sits in the root with power as its only supplier.
        Usage usage = check(editor.createUsage(axle, power, "uses"), IUsage.class, root, "uses", null);
        assertEquals(List.of(uml(power)), usage.getSuppliers());
        ((Port) uml(axle)).setType((Type) uml(wheel));
        // Once axle is typed by wheel, the realization is owned by wheel, the port's type, with
        // power as contract; the next test shows an untyped port refused with illegalModelType.
        InterfaceRealization realization = check(editor.createRealization(axle, power, "r"), IRealization.class, wheel, "r", null);
        assertSame(uml(power), realization.getContract());
        // An association may end at a value type; it is owned by the root, with end types in
        // argument order.
        Association tyres = check(editor.createAssociation(car, mass, "tyres", "c", "w"), IAssociation.class, root, "tyres", null);
        assertEquals(List.of(uml(car), uml(mass)), tyres.getEndTypes());
        // Allocate runs from source to target: law is the client and car the supplier.
        Abstraction allocate = check(editor.createAllocateDependency(law, car, "al"), IDependency.class, root, "al", "Allocate");
        assertEquals(List.of(uml(law)), allocate.getClients());
        assertEquals(List.of(uml(car)), allocate.getSuppliers());
    }

    @Test
    void createsRequirementsAndTheirRelations() throws Exception {
        IRequirement speed = editor.createRequirement(root, "Speed");
        check(speed, IRequirement.class, root, "Speed", "Requirement");
        IRequirement top = editor.createRequirement(speed, "Top");
        check(top, IRequirement.class, speed, "Top", "Requirement");
        ITestCase drive = editor.createTestCase(root, "Drive");
        // A test case is a UML Behavior, and like requirements it can nest under its own kind as
        // well as under a package.
        assertInstanceOf(Behavior.class, check(drive, ITestCase.class, root, "Drive", "TestCase"));
        check(editor.createTestCase(drive, "Brake"), ITestCase.class, drive, "Brake", "TestCase");
        // All six dependencies share the name d without a nameDoubleError. Map.of iteration order
        // is unspecified, but each entry is checked on its own.
        Map<String, IDependency> relations = Map.of("DeriveReqt", editor.createDeriveReqtDependency(top, speed, "d"),
                "Copy", editor.createCopyDependency(top, speed, "d"), "Satisfy", editor.createSatisfyDependency(top, car, "d"),
                "Verify", editor.createVerifyDependency(top, drive, "d"), "Refine", editor.createRefineDependency(top, car, "d"),
                "Trace", editor.createTraceDependency(top, speed, "d"));
        relations.forEach((kind, relation) -> {
            Abstraction abstraction = check(relation, IDependency.class, root, "d", kind);
            assertEquals(List.of(uml(top)), abstraction.getClients());
            // Expected supplier per kind: car for Satisfy and Refine, drive for Verify, and speed
            // for DeriveReqt, Copy and Trace; the client is always top.
            assertEquals(kind.equals("Satisfy") || kind.equals("Refine") ? uml(car) : kind.equals("Verify") ? uml(drive)
                    : uml(speed), abstraction.getSuppliers().get(0));
        });
    }

    @Test
    void refusesMissingAndDoubleNames() throws Exception {
        // These calls make the clash targets used below: Mass, Law, m in Law, g in Mass and weight
        // in car.
        IValueType mass = editor.createValueType(root, "Mass");
        IConstraintBlock law = editor.createConstraintBlock(root, "Law");
        editor.createConstraintParameter(law, "m", mass);
        editor.createValueTypeProperty(mass, "g", mass);
        editor.createValueAttribute(car, "weight", mass);
        // An empty string and null both give noNameError, for every kind tried.
        assertKey("noNameError", () -> editor.createBlock(root, ""));
        assertKey("noNameError", () -> editor.createValueType(root, null));
        assertKey("noNameError", () -> editor.createEnumeration(root, ""));
        assertKey("noNameError", () -> editor.createUnit(root, null));
        assertKey("noNameError", () -> editor.createQuantityKind(root, ""));
        assertKey("noNameError", () -> editor.createInstanceSpecification(root, null));
        assertKey("noNameError", () -> editor.createFlowProperty(car, "", (IClass) null));
        assertKey("noNameError", () -> editor.createConstraintParameter(law, null, mass));
        assertKey("nameDoubleError", () -> editor.createBlock(root, "Wheel"));
        // Clashes cross element kinds: a value type or enumeration named Car is refused because
        // block Car already sits in the root.
        assertKey("nameDoubleError", () -> editor.createValueType(root, "Car"));
        assertKey("nameDoubleError", () -> editor.createEnumeration(root, "Car"));
        // The same holds within a block: a flow property, part, reference or constraint property
        // named weight clashes with the value attribute weight.
        assertKey("nameDoubleError", () -> editor.createFlowProperty(car, "weight", (IClass) null));
        assertKey("nameDoubleError", () -> editor.createValueAttribute(car, "weight", mass));
        assertKey("nameDoubleError", () -> editor.createValueTypeProperty(mass, "g", mass));
        assertKey("nameDoubleError", () -> editor.createConstraintParameter(law, "m", mass));
        assertKey("nameDoubleError", () -> editor.createPart(car, "weight", wheel));
        assertKey("nameDoubleError", () -> editor.createReference(car, "weight", wheel));
        assertKey("nameDoubleError", () -> editor.createConstraintProperty(car, "weight", law));
        // The refused calls left the root with exactly the four elements made earlier, in creation
        // order: Car and Wheel from open(), then Mass and Law.
        assertEquals(List.of("Car", "Wheel", "Mass", "Law"), project.getModel().getPackagedElements().stream()
                .map(NamedElement::getName).toList());
        // The same name is accepted under a different owner: a block Car inside car.
        check(editor.createBlock(car, "Car"), IBlock.class, car, "Car", "Block");
    }

    @Test
    void refusesMissingParametersWrongTypesAndReadOnlyTargets() throws Exception {
        IRequirement speed = editor.createRequirement(root, "Speed");
        IPort port = editor.createPort(car, "p");
        // plain is an ordinary UML class (false is isAbstract) and power a UML interface, both
        // made through UML2 and wrapped by the converter.
        IClass plain = (IClass) ElementConverter.getInstance().toApiElement(project.getModel().createOwnedClass("Plain", false));
        IClass power = (IClass) ElementConverter.getInstance().toApiElement(project.getModel().createOwnedInterface("Power"));
        IInstanceSpecification car1 = editor.createInstanceSpecification(root, "car1");
        // The cast picks the IPackage overload. A null parent gives parameterError, as do a null
        // connector, a null association end and a null dependency target.
        assertKey("parameterError", () -> editor.createBlock((IPackage) null, "B"));
        assertKey("parameterError", () -> editor.createItemFlow(null, "f", null, false));
        // A usage whose target is a class rather than an interface gives parameterError, while the
        // wrong types below give illegalModelType.
        assertKey("parameterError", () -> editor.createUsage(port, plain, "u"));
        assertKey("parameterError", () -> editor.createAssociation(car, null, "a", "s", "t"));
        assertKey("parameterError", () -> editor.createDeriveReqtDependency(speed, null, "d"));
        // illegalModelType covers a flow property typed by a plain class, a value attribute typed
        // by a block, an association to a plain class, a realization from the untyped port p and a
        // satisfy dependency whose target is the model.
        assertKey("illegalModelType", () -> editor.createFlowProperty(car, "f", plain));
        assertKey("illegalModelType", () -> editor.createValueAttribute(car, "w", wheel));
        assertKey("illegalModelType", () -> editor.createAssociation(car, plain, "a", "s", "t"));
        assertKey("illegalModelType", () -> editor.createRealization(port, power, "r"));
        assertKey("illegalModelType", () -> editor.createSatisfyDependency(speed, root, "s"));
        ((AdapterFactoryEditingDomain) project.getDomain()).setResourceToReadOnlyMap(
                new java.util.HashMap<>(Map.of(project.getModel().eResource(), true)));
        // The model's resource is marked read-only in the EMF editing domain. A HashMap is used
        // because AdapterFactoryEditingDomain stores looked-up results in that map, which an
        // immutable Map.of would refuse. Creations that succeed elsewhere now give readOnly.
        assertKey("readOnly", () -> editor.createEnumeration(root, "Color"));
        assertKey("readOnly", () -> editor.createUsage(port, power, "u"));
        assertKey("readOnly", () -> editor.createTraceDependency(speed, speed, "t"));
        // With the model read-only, a link from car1 to itself without an association reports
        // hasException.
        assertKey("hasException", () -> editor.createInstanceSpecificationLink(car1, car1, "l", null));
        assertThrows(UnsupportedOperationException.class, () -> editor.createUnit(car, "kg"));
    }

    @Test
    void checksConnectorAndBindingEnds() throws Exception {
        IPort hub = editor.createPort(wheel, "hub");
        IPort axle = editor.createPort(car, "axle");
        IAttribute front = editor.createPart(car, "front", wheel);
        IPort door = editor.createPort(editor.createBlock(root, "Truck"), "door");
        // The same part and port on both ends is refused.
        assertKey("parameterError", () -> editor.createConnector(front, hub, front, hub));
        // axle belongs to car, not to wheel (the type of front), so it cannot be reached through
        // front; rear is created inside the lambda, only when assertKey runs it.
        assertKey("parameterError", () -> editor.createConnector(front, axle, editor.createPart(car, "rear", wheel), hub));
        // With a null part, the port must belong to the block that owns the other part; door is on
        // Truck, not on car.
        assertKey("parameterError", () -> editor.createConnector(null, door, front, hub));
        IValueType mass = editor.createValueType(root, "Mass");
        IConstraintBlock law = editor.createConstraintBlock(root, "Law");
        IConstraintParameter m = editor.createConstraintParameter(law, "m", mass);
        IConstraintParameter other = editor.createConstraintParameter(editor.createConstraintBlock(root, "Other"), "o", mass);
        IConstraintProperty eq = editor.createConstraintProperty(car, "eq", law);
        IValueAttribute weight = editor.createValueAttribute(car, "weight", mass);
        // A value attribute cannot serve as the part of an ordinary connector.
        assertKey("parameterError", () -> editor.createConnector(null, axle, weight, hub));
        // Binding connectors refuse weight bound to itself, a part that is not a constraint
        // property, a constraint property given no parameter, and a parameter from a constraint
        // block other than eq's type.
        assertKey("parameterError", () -> editor.createBindingConnector(weight, null, weight, null));
        assertKey("parameterError", () -> editor.createBindingConnector(front, null, weight, null));
        assertKey("parameterError", () -> editor.createBindingConnector(eq, null, weight, null));
        assertKey("parameterError", () -> editor.createBindingConnector(eq, other, weight, null));
        // None of the refused calls left a connector in car.
        assertTrue(((org.eclipse.uml2.uml.Class) uml(car)).getOwnedConnectors().isEmpty());
    }

    @Test
    void setPortTypeDropsATypeTheKindRefuses() throws Exception {
        IPort port = editor.createProxyPort(car, "p");
        Port uml = (Port) uml(port);
        // An unknown kind such as half, or a null port, gives parameterError.
        assertKey("parameterError", () -> editor.setPortType(port, "half"));
        assertKey("parameterError", () -> editor.setPortType(null, "full"));
        // A block type and conjugation are set directly on the UML port, for setPortType to judge.
        uml.setType((Type) uml(wheel));
        uml.setIsConjugated(true);
        // Switching to full keeps the block type but clears conjugation, and leaves FullPort as
        // the only stereotype.
        editor.setPortType(port, "full");
        assertEquals(List.of("FullPort"), uml.getAppliedStereotypes().stream().map(Stereotype::getName).toList());
        assertTrue(uml.getType() == uml(wheel) && !uml.isConjugated());
        // A proxy port drops the block type wheel but keeps the interface block Plug.
        editor.setPortType(port, "proxy");
        assertNull(uml.getType());
        Type plug = (Type) uml(editor.createInterfaceBlock(root, "Plug"));
        uml.setType(plug);
        editor.setPortType(port, "proxy");
        assertSame(plug, uml.getType());
        // unspecified keeps whatever type the port has; full then drops the interface block type.
        editor.setPortType(port, "unspecified");
        assertSame(plug, uml.getType());
        editor.setPortType(port, "full");
        assertNull(uml.getType());
    }
}
