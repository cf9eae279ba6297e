/*
 * Checks whether an element carries a stereotype application, matched by Java class or by EClass,
 * and finds a SysML stereotype by name through the profile applied to an element's nearest
 * package.
 */
package app.presentation.naming;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Stereotype;

public class StereotypeChecks {

    /**
     * Non-UML objects and null give false; isInstance also accepts applications of subclasses.
     */
    public static boolean hasStereotype(EObject element, Class<?> stereotypeClass) {
        return element instanceof Element && ((Element) element).getStereotypeApplications().stream()
                .anyMatch(stereotypeClass::isInstance);
    }

    public static boolean hasStereotype(Element element, EClass stereotypeEClass) {
        // isSuperTypeOf holds for the EClass itself too, so exact and specialised applications
        // both count.
        return element != null && element.getStereotypeApplications().stream()
                .anyMatch(application -> stereotypeEClass.isSuperTypeOf(application.eClass()));
    }

    // the SysML stereotype of that name, as applied to the context element's nearest package
    static Stereotype findStereotype(Element context, String name) {
        Package pkg = (context == null) ? null : context.getNearestPackage();
        // The true flag makes the lookup also search the packages that enclose pkg.
        Profile profile = (pkg == null) ? null : pkg.getAppliedProfile("SysML", true);
        return (profile == null) ? null : profile.getOwnedStereotype(name);
    }
}
