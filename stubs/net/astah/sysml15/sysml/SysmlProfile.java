// Stand-in for the host (the modelling tool): the SysML profile, built once in memory.
package net.astah.sysml15.sysml;

import net.astah.sysml15.sysml.allocations.Allocate;
import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.blocks.ValueType;
import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;
import net.astah.sysml15.sysml.portsandflows.FlowDirection;
import net.astah.sysml15.sysml.portsandflows.FlowProperty;
import net.astah.sysml15.sysml.portsandflows.InterfaceBlock;
import net.astah.sysml15.sysml.portsandflows.ItemFlow;
import net.astah.sysml15.sysml.requirements.Copy;
import net.astah.sysml15.sysml.requirements.DeriveReqt;
import net.astah.sysml15.sysml.requirements.Refine;
import net.astah.sysml15.sysml.requirements.Requirement;
import net.astah.sysml15.sysml.requirements.Satisfy;
import net.astah.sysml15.sysml.requirements.TestCase;
import net.astah.sysml15.sysml.requirements.Trace;
import net.astah.sysml15.sysml.requirements.Verify;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.Extension;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;

public final class SysmlProfile {
    private static final Profile PROFILE = build();

    private SysmlProfile() {
    }

    public static Profile getProfile() {
        return PROFILE;
    }

    public static EClass eClass(String stereotypeName) {
        return (EClass) PROFILE.getDefinition().getEClassifier(stereotypeName);
    }

    public static EStructuralFeature feature(String stereotype, String attribute) {
        return eClass(stereotype).getEStructuralFeature(attribute);
    }

    private static Profile build() {
        Resource resource = UMLResource.Factory.INSTANCE.createResource(URI.createURI("sysml.profile.uml"));
        Model uml = UMLFactory.eINSTANCE.createModel();
        uml.setName("UML");
        uml.setURI(UMLPackage.eNS_URI);
        Profile profile = UMLFactory.eINSTANCE.createProfile();
        profile.setName("SysML");
        resource.getContents().add(uml);
        resource.getContents().add(profile);

        Stereotype block = stereotype(profile, uml, "Block", "Class");
        profile.createOwnedStereotype("ConstraintBlock", false).createGeneralization(block);
        profile.createOwnedStereotype("InterfaceBlock", false).createGeneralization(block);
        Stereotype valueType = stereotype(profile, uml, "ValueType", "DataType");
        Type instanceSpecification = uml.createOwnedClass("InstanceSpecification", false);
        valueType.createOwnedAttribute("unit", instanceSpecification, 0, 1);
        valueType.createOwnedAttribute("quantityKind", instanceSpecification, 0, 1);
        stereotype(profile, uml, "BindingConnector", "Connector");
        Enumeration direction = profile.createOwnedEnumeration("FlowDirection");
        direction.createOwnedLiteral("in");
        direction.createOwnedLiteral("out");
        direction.createOwnedLiteral("inout");
        stereotype(profile, uml, "FlowProperty", "Property").createOwnedAttribute("direction", direction)
                .setDefault("inout");
        stereotype(profile, uml, "FullPort", "Port");
        stereotype(profile, uml, "ProxyPort", "Port");
        stereotype(profile, uml, "ItemFlow", "InformationFlow")
                .createOwnedAttribute("itemProperty", uml.getOwnedType("Property"), 0, 1);
        PrimitiveType string = profile.createOwnedPrimitiveType("String");
        Stereotype requirement = stereotype(profile, uml, "Requirement", "Class");
        requirement.createOwnedAttribute("id", string, 0, 1);
        requirement.createOwnedAttribute("text", string, 0, 1);
        // SysML's TestCase extends both Behavior and Operation; this stub gives it only a Behavior
        // extension, so it has no base_Operation attribute.
        stereotype(profile, uml, "TestCase", "Behavior");
        Stereotype trace = stereotype(profile, uml, "Trace", "Abstraction");
        for (String name : new String[] {"DeriveReqt", "Copy", "Satisfy", "Verify"}) {
            profile.createOwnedStereotype(name, false).createGeneralization(trace);
        }
        stereotype(profile, uml, "Refine", "Abstraction");
        stereotype(profile, uml, "Allocate", "Abstraction");

        profile.define().setEFactoryInstance(new ApplicationFactory());
        return profile;
    }

    // Extension built by hand: Stereotype.createExtension wants a «Metaclass», which the stand-in metamodel lacks.
    private static Stereotype stereotype(Profile profile, Model uml, String name, String metaclassName) {
        Stereotype stereotype = profile.createOwnedStereotype(name, false);
        org.eclipse.uml2.uml.Class metaclass = (org.eclipse.uml2.uml.Class) uml.getOwnedType(metaclassName);
        if (metaclass == null) {
            metaclass = uml.createOwnedClass(metaclassName, false);
            profile.createMetaclassReference(metaclass);
        }
        Extension extension = (Extension) profile.createPackagedElement("E_" + name + "_" + metaclassName,
                UMLPackage.Literals.EXTENSION);
        extension.createOwnedEnd("extension_" + name, stereotype, UMLPackage.Literals.EXTENSION_END)
                .setAggregation(AggregationKind.COMPOSITE_LITERAL);
        Property base = stereotype.createOwnedAttribute("base_" + metaclassName, metaclass);
        extension.getMemberEnds().add(base);
        return stereotype;
    }

    private static final class ApplicationFactory extends EFactoryImpl {
        @Override
        public EObject create(EClass eClass) {
            Application application = switch (eClass.getName()) {
                case "Block" -> new BlockApp();
                case "ConstraintBlock" -> new ConstraintBlockApp();
                case "InterfaceBlock" -> new InterfaceBlockApp();
                case "ValueType" -> new ValueTypeApp();
                case "FlowProperty" -> new FlowPropertyApp();
                case "ItemFlow" -> new ItemFlowApp();
                case "Requirement" -> new RequirementApp();
                case "TestCase" -> new TestCaseApp();
                case "Trace" -> new TraceApp();
                case "DeriveReqt" -> new DeriveReqtApp();
                case "Copy" -> new CopyApp();
                case "Satisfy" -> new SatisfyApp();
                case "Verify" -> new VerifyApp();
                case "Refine" -> new RefineApp();
                case "Allocate" -> new AllocateApp();
                default -> new Application();
            };
            application.eSetClass(eClass);
            return application;
        }
    }

    private static class Application extends DynamicEObjectImpl {
        Object get(String name) {
            return eGet(eClass().getEStructuralFeature(name));
        }

        void set(String name, Object value) {
            eSet(eClass().getEStructuralFeature(name), value);
        }
    }

    private static final class ValueTypeApp extends Application implements ValueType {
        public InstanceSpecification getUnit() {
            return (InstanceSpecification) get("unit");
        }

        public void setUnit(InstanceSpecification unit) {
            set("unit", unit);
        }

        public InstanceSpecification getQuantityKind() {
            return (InstanceSpecification) get("quantityKind");
        }

        public void setQuantityKind(InstanceSpecification quantityKind) {
            set("quantityKind", quantityKind);
        }
    }

    private static final class FlowPropertyApp extends Application implements FlowProperty {
        public FlowDirection getDirection() {
            Enumerator literal = (Enumerator) get("direction");
            return literal == null ? null : FlowDirection.valueOf(literal.getName().toUpperCase());
        }

        public void setDirection(FlowDirection direction) {
            EEnum type = (EEnum) eClass().getEStructuralFeature("direction").getEType();
            set("direction", type.getEEnumLiteral(direction.name().toLowerCase()));
        }
    }

    private static final class BlockApp extends Application implements Block { }
    private static final class ConstraintBlockApp extends Application implements ConstraintBlock { }
    private static final class InterfaceBlockApp extends Application implements InterfaceBlock { }
    private static final class ItemFlowApp extends Application implements ItemFlow { }
    private static final class RequirementApp extends Application implements Requirement { }
    private static final class TestCaseApp extends Application implements TestCase { }
    private static final class TraceApp extends Application implements Trace { }
    private static final class DeriveReqtApp extends Application implements DeriveReqt { }
    private static final class CopyApp extends Application implements Copy { }
    private static final class SatisfyApp extends Application implements Satisfy { }
    private static final class VerifyApp extends Application implements Verify { }
    private static final class RefineApp extends Application implements Refine { }
    private static final class AllocateApp extends Application implements Allocate { }
}
