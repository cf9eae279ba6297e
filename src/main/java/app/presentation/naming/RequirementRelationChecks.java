/*
 * Tests and applies the SysML requirement relationship stereotypes DeriveReqt, Copy, Satisfy,
 * Verify, Refine and Trace, and finds the Requirement and TestCase stereotypes. The tests ask
 * StereotypeChecks by stereotype class. The apply methods look the stereotype up by name, starting
 * from the relationship itself, and apply it directly on the element.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.requirements.Copy;
import net.astah.sysml15.sysml.requirements.DeriveReqt;
import net.astah.sysml15.sysml.requirements.Refine;
import net.astah.sysml15.sysml.requirements.Satisfy;
import net.astah.sysml15.sysml.requirements.Trace;
import net.astah.sysml15.sysml.requirements.Verify;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Stereotype;

public class RequirementRelationChecks {

    /**
     * Each test checks the abstraction for an applied stereotype of the matching SysML class.
     */
    public static boolean isDeriveReqt(Abstraction abstraction) {
        return StereotypeChecks.hasStereotype(abstraction, DeriveReqt.class);
    }

    public static boolean isCopy(Abstraction abstraction) {
        return StereotypeChecks.hasStereotype(abstraction, Copy.class);
    }

    public static boolean isSatisfy(Abstraction abstraction) {
        return StereotypeChecks.hasStereotype(abstraction, Satisfy.class);
    }

    public static boolean isVerify(Abstraction abstraction) {
        return StereotypeChecks.hasStereotype(abstraction, Verify.class);
    }

    public static boolean isRefine(Abstraction abstraction) {
        return StereotypeChecks.hasStereotype(abstraction, Refine.class);
    }

    public static boolean isTrace(Abstraction abstraction) {
        return StereotypeChecks.hasStereotype(abstraction, Trace.class);
    }

    /**
     * Lookups search from the given namespace by simple name and return whatever StereotypeChecks
     * finds.
     */
    public static Stereotype getRequirementStereotype(Namespace context) {
        return StereotypeChecks.findStereotype(context, "Requirement");
    }

    public static Stereotype getTestCaseStereotype(Namespace context) {
        return StereotypeChecks.findStereotype(context, "TestCase");
    }

    /**
     * Each apply method resolves its named stereotype starting from the relationship and applies
     * it in place.
     */
    public static void applyDeriveReqt(DirectedRelationship relationship, EObject context) {
        apply(relationship, "DeriveReqt");
    }

    public static void applyCopy(DirectedRelationship relationship, EObject context) {
        apply(relationship, "Copy");
    }

    public static void applySatisfy(DirectedRelationship relationship, EObject context) {
        apply(relationship, "Satisfy");
    }

    public static void applyVerify(DirectedRelationship relationship, EObject context) {
        apply(relationship, "Verify");
    }

    public static void applyRefine(DirectedRelationship relationship, EObject context) {
        apply(relationship, "Refine");
    }

    public static void applyTrace(DirectedRelationship relationship, EObject context) {
        apply(relationship, "Trace");
    }

    private static void apply(DirectedRelationship relationship, String name) {
        // Changes the element directly rather than through an editing-domain command, and passes
        // on whatever the lookup returned.
        relationship.applyStereotype(StereotypeChecks.findStereotype(relationship, name));
    }
}
