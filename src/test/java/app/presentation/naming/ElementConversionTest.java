/*
 * Tests that ElementConverter gives each kind of model element its expected wrapper class and
 * returns the same object on repeated conversion. It covers editor-made SysML elements and a user
 * stereotype on an instance specification. It also covers each SysML diagram kind with its namer,
 * and plain UML elements that fall back to general wrappers and are rewrapped once the Block
 * stereotype is applied. Finally, it checks that unheld wrappers are released and that the SysML
 * facet returns the project model.
 */
package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.model.*;

import java.lang.ref.WeakReference;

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
        // Reaches the UML element behind an API wrapper so that the test can edit the model
        // directly.
        return (Element) ((ElementAdapter) api).getUmlElement();
    }

    // each pair: the wrapper type expected, then the UML element to convert
    static void check(Object... pairs) {
        // Arguments are read in pairs, so an odd count fails with an index error on the last pair.
        for (int i = 0; i < pairs.length; i += 2) {
            Object api = conv((Element) pairs[i + 1]);
            assertEquals(pairs[i], api.getClass());
            // The second conversion must be a cache hit that returns the identical object.
            assertSame(api, conv((Element) pairs[i + 1]), "one API object per model object");
        }
    }

    @Test
    void convertsElementsAsTheToolHoldsThem() throws Exception {
        Signal signal = (Signal) model.createPackagedElement("S", UMLPackage.Literals.SIGNAL);
        Type vt = (Type) uml(ed.createValueType(root, "VT"));
        // A unit made by the editor has a slot at index 0. An attribute typed by the value type is
        // expected to wrap as ValueProperty.
        check(SlotElement.class, ((InstanceSpecification) uml(ed.createUnit(root, "m"))).getSlots().get(0),
                ValueProperty.class, signal.createOwnedAttribute("v", vt));
        // Two attributes of the same signal get distinct wrappers, because wrappers are kept per
        // element.
        assertNotEquals(conv(signal.getOwnedAttribute("v", null)), conv(signal.createOwnedAttribute("w", vt)));

        // a user stereotype on an instance: the instance and its slots get the stereotyped wrappers
        Model meta = UMLFactory.eINSTANCE.createModel();
        // With the UML namespace URI, its class named "InstanceSpecification" can be referenced as
        // the metaclass that the stereotype extends.
        meta.setURI(UMLPackage.eNS_URI);
        Profile profile = UMLFactory.eINSTANCE.createProfile();
        profile.setName("P");
        org.eclipse.uml2.uml.Class metaclass = meta.createOwnedClass("InstanceSpecification", false);
        profile.createMetaclassReference(metaclass);
        Stereotype st = profile.createOwnedStereotype("S", false);
        Extension ext = (Extension) profile.createPackagedElement("X", UMLPackage.Literals.EXTENSION);
        // The extension is built by hand: a composite end typed by the stereotype, plus the
        // stereotype's base attribute as the other member end.
        ext.createOwnedEnd("e", st, UMLPackage.Literals.EXTENSION_END).setAggregation(AggregationKind.COMPOSITE_LITERAL);
        ext.getMemberEnds().add(st.createOwnedAttribute("base_InstanceSpecification", metaclass));
        // The profile is defined before it is applied, as UML2 requires for applying its
        // stereotypes.
        profile.define();
        model.applyProfile(profile);
        InstanceSpecification inst = (InstanceSpecification) uml(ed.createInstanceSpecification(root, "s"));
        // The editor already converted the instance, so the stereotype changes its wrapper class
        // and check sees a new cached wrapper.
        inst.applyStereotype(st);
        check(InstanceWithStereotype.class, inst, SlotWithStereotype.class, inst.createSlot());
    }

    @Test
    void convertsEachSysmlDiagramWithItsNamer() {
        // Each triple is a diagram, the wrapper class expected for it, and the namer that wrapper
        // must hold.
        Object[] cases = {new SysMLUseCaseDiagram(), UseCaseDiagram.class, ElementTypeNamer.getInstance(),
                new SysMLRequirementDiagram(), RequirementDiagram.class, MinimalPresentationNamer.getInstance(),
                new SysMLParametricDiagram(), ParametricDiagram.class, VisibilityPresentationNamer.getInstance(),
                new SysMLInternalBlockDiagram(), InternalBlockDiagram.class, RequirementPresentationNamer.getInstance(),
                new SysMLBlockDefinitionDiagram(), BlockDefinitionDiagram.class, SysmlPresentationNamer.getInstance(),
                new SysMLRequirementTable(), RequirementTable.class, DefaultTypeNamer.getInstance(),
                new UMLDiagram(), DiagramBase.class, DefaultTypeNamer.getInstance()};
        for (int i = 0; i < cases.length; i += 3) {
            // Each diagram is added to the project before it is converted.
            project.addDiagram((Diagram) cases[i]);
            DiagramBase api = (DiagramBase) conv((Diagram) cases[i]);
            assertEquals(cases[i + 1], api.getClass());
            // Namers are compared by identity with their singletons.
            assertSame(cases[i + 2], api.getNamer());
            assertSame(api, conv((Diagram) cases[i]));
        }
    }

    @Test
    void elementsWithoutTheirSysmlStereotypeFallBack() {
        org.eclipse.uml2.uml.Class plain = model.createOwnedClass("C", false);
        Property attribute = plain.createOwnedAttribute("a", plain);
        // A data type, an enumeration and an opaque behavior all reach the switch's classifier
        // case and become ClassAdapter.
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
        // The cached ClassAdapter is replaced because the new wrapper's class differs.
        check(BlockImpl.class, plain);
    }

    @Test
    void wrappersNobodyHoldsAreReleased() {
        // The class belongs to no model and its wrapper is held only weakly, so both can be
        // collected.
        WeakReference<Object> wrapper = new WeakReference<>(conv(UMLFactory.eINSTANCE.createClass()));
        // Garbage collection is requested up to 50 times, stopping as soon as the wrapper is gone.
        for (int i = 0; i < 50 && wrapper.get() != null; i++) {
            System.gc();
        }
        assertNull(wrapper.get());
    }

    @Test
    void sysmlFacetGivesTheProjectModel() {
        ProjectFactory factory = new ProjectFactory();
        // The lambda serves as the facet, and its id selects the SysML facet wrapper.
        ISysmlFacet facet = (ISysmlFacet) factory.createFacetEntity(() -> "net.astah.sysml");
        assertSame(root, facet.getProjectModel());
        assertSame(model, uml(facet.getProjectModel()));
        // Another facet id gives null, and so does the model itself, which leaves the model's
        // wrapper to ElementConverter's fallback.
        assertNull(factory.createFacetEntity(() -> "net.astah.uml"));
        assertNull(factory.createEntity(model));
    }
}
