package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.model.*;

import net.astah.dd.di.Diagram;
import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.UMLDiagram;
import net.astah.sysml15.sysml.SysmlProfile;
import net.astah.sysml15.sysml.notation.*;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.*;
import org.junit.jupiter.api.Test;

class ElementConversionTest {
    final ProjectModel project = ProjectModel.open();
    final Model model = project.getModel();
    final SysmlModelEditorImpl ed = new SysmlModelEditorImpl();
    final IModel root = (IModel) conv(model);

    static Object conv(EObject e) {
        return ElementConverter.getInstance().toApiElement(e);
    }

    static Element uml(Object api) {
        return (Element) ((ElementAdapter) api).getUmlElement();
    }

    /** Each pair: the wrapper type expected, then the API object the editor gave (or a UML element to convert). */
    static void check(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object api = pairs[i + 1] instanceof Element ? conv((Element) pairs[i + 1]) : pairs[i + 1];
            assertEquals(pairs[i], api.getClass());
            assertSame(api, conv(uml(api)), "one API object per model object");
        }
    }

    @Test
    void convertsEachSysmlKindToItsApiObject() throws Exception {
        IBlock b = ed.createBlock(root, "B");
        IConstraintBlock cb = ed.createConstraintBlock(root, "CB");
        IValueType vt = ed.createValueType(root, "VT");
        IEnumerationValueType en = ed.createEnumeration(root, "E");
        IUnit unit = ed.createUnit(root, "m");
        IConstraintParameter x = ed.createConstraintParameter(cb, "x", vt);
        IBindingConnector bc = ed.createBindingConnector(null, x, null, ed.createConstraintParameter(cb, "y", vt));
        Signal signal = (Signal) model.createPackagedElement("S", UMLPackage.Literals.SIGNAL);
        check(BlockImpl.class, b, InterfaceBlock2.class, ed.createInterfaceBlock(root, "IB"),
                ConstraintBlock2.class, cb, RequirementElement.class, ed.createRequirement(root, "R"),
                TestCase2.class, ed.createTestCase(root, "T"), ValueType2.class, vt, EnumerationValueType.class, en,
                EnumerationLiteralElement.class, en.createEnumerationLiteral("a"), Unit.class, unit,
                QuantityKind.class, ed.createQuantityKind(root, "L"),
                InstanceBase.class, ed.createInstanceSpecification(root, "i"),
                SlotElement.class, ((InstanceSpecification) uml(unit)).getSlots().get(0),
                PortAdapter.class, ed.createPort(b, "p"), FlowPropertyImpl.class, ed.createFlowProperty(b, "f", vt),
                ConstraintProperty.class, ed.createConstraintProperty(b, "c", cb), ConstraintParameter.class, x,
                ValueTypeProperty.class, ed.createValueTypeProperty(vt, "v", vt),
                ValueAttribute.class, ed.createValueAttribute(b, "a", vt),
                ValueProperty.class, signal.createOwnedAttribute("v", (Type) uml(vt)),
                BindingConnector.class, bc, ItemFlow2.class, ed.createItemFlow(bc, "f", null, false));

        // a user stereotype on an instance: the instance and its slots get the stereotyped wrappers
        Model meta = UMLFactory.eINSTANCE.createModel();
        meta.setURI(UMLPackage.eNS_URI);
        Profile profile = UMLFactory.eINSTANCE.createProfile();
        profile.setName("P");
        org.eclipse.uml2.uml.Class metaclass = meta.createOwnedClass("InstanceSpecification", false);
        profile.createMetaclassReference(metaclass);
        Stereotype st = profile.createOwnedStereotype("S", false);
        Extension ext = (Extension) profile.createPackagedElement("X", UMLPackage.Literals.EXTENSION);
        ext.createOwnedEnd("e", st, UMLPackage.Literals.EXTENSION_END).setAggregation(AggregationKind.COMPOSITE_LITERAL);
        ext.getMemberEnds().add(st.createOwnedAttribute("base_InstanceSpecification", metaclass));
        profile.define();
        model.applyProfile(profile);
        InstanceSpecification inst = (InstanceSpecification) uml(ed.createInstanceSpecification(root, "s"));
        inst.applyStereotype(st);
        check(InstanceWithStereotype.class, inst, SlotWithStereotype.class, inst.createSlot());
    }

    @Test
    void convertsEachSysmlDiagramWithItsNamer() {
        Object[] cases = {new SysMLUseCaseDiagram(), UseCaseDiagram.class, ElementTypeNamer.getInstance(),
                new SysMLRequirementDiagram(), RequirementDiagram.class, MinimalPresentationNamer.getInstance(),
                new SysMLParametricDiagram(), ParametricDiagram.class, VisibilityPresentationNamer.getInstance(),
                new SysMLInternalBlockDiagram(), InternalBlockDiagram.class, RequirementPresentationNamer.getInstance(),
                new SysMLBlockDefinitionDiagram(), BlockDefinitionDiagram.class, SysmlPresentationNamer.getInstance(),
                new SysMLRequirementTable(), RequirementTable.class, DefaultTypeNamer.getInstance(),
                new UMLDiagram(), DiagramBase.class, DefaultTypeNamer.getInstance()};
        for (int i = 0; i < cases.length; i += 3) {
            project.addDiagram((Diagram) cases[i]);
            DiagramBase api = (DiagramBase) conv((Diagram) cases[i]);
            assertEquals(cases[i + 1], api.getClass());
            assertSame(cases[i + 2], api.getNamer());
            assertSame(api, conv((Diagram) cases[i]));
        }
    }

    @Test
    void elementsWithoutTheirSysmlStereotypeFallBack() {
        org.eclipse.uml2.uml.Class plain = model.createOwnedClass("C", false);
        Property attribute = plain.createOwnedAttribute("a", plain);
        check(ModelElement.class, model, ClassAdapter.class, plain, AttributeWrapper.class, attribute,
                ClassAdapter.class, model.createPackagedElement("D", UMLPackage.Literals.DATA_TYPE),
                ClassAdapter.class, model.createPackagedElement("En", UMLPackage.Literals.ENUMERATION),
                ClassAdapter.class, model.createPackagedElement("O", UMLPackage.Literals.OPAQUE_BEHAVIOR),
                ConnectorAdapter.class, plain.createOwnedConnector("c"),
                InformationFlowBase.class, model.createPackagedElement("F", UMLPackage.Literals.INFORMATION_FLOW),
                RealizationElement.class, model.createPackagedElement("Re", UMLPackage.Literals.REALIZATION),
                InstanceBase.class, model.createPackagedElement("I", UMLPackage.Literals.INSTANCE_SPECIFICATION));
        // once the element becomes a block, it is converted anew
        plain.applyStereotype(SysmlProfile.getProfile().getOwnedStereotype("Block"));
        check(BlockImpl.class, plain);
    }

    @Test
    void sysmlFacetGivesTheProjectModel() {
        ProjectFactory factory = new ProjectFactory();
        ISysmlFacet facet = (ISysmlFacet) factory.createFacetEntity(() -> "net.astah.sysml");
        assertSame(root, facet.getProjectModel());
        assertSame(model, uml(facet.getProjectModel()));
        assertNull(factory.createFacetEntity(() -> "net.astah.uml"));
        assertNull(factory.createEntity(model));
    }
}
