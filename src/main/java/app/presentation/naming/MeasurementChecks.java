/*
 * Recognises units and quantity kinds as instance specifications classified by the library classes
 * with those qualified names, and finds those classes in a resource set.
 */
package app.presentation.naming;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.util.UMLUtil;

public class MeasurementChecks {

    private static final String UNIT = "SysMLLibrary::Unit";

    private static final String QUANTITY_KIND = "SysMLLibrary::QuantityKind";

    public static boolean isUnit(InstanceSpecification spec) {
        return isClassifiedBy(spec, UNIT);
    }

    public static boolean isQuantityKind(InstanceSpecification spec) {
        return isClassifiedBy(spec, QUANTITY_KIND);
    }

    public static org.eclipse.uml2.uml.Class getUnitClass(ResourceSet resourceSet) {
        return findClass(resourceSet, UNIT);
    }

    public static org.eclipse.uml2.uml.Class getQuantityKindClass(ResourceSet resourceSet) {
        return findClass(resourceSet, QUANTITY_KIND);
    }

    private static boolean isClassifiedBy(InstanceSpecification spec, String qualifiedName) {
        // Compares qualified names rather than class identity. An instance with no classifiers is
        // neither a unit nor a quantity kind.
        return spec.getClassifiers().stream().anyMatch(c -> qualifiedName.equals(c.getQualifiedName()));
    }

    private static org.eclipse.uml2.uml.Class findClass(ResourceSet resourceSet, String qualifiedName) {
        // Takes the first Class found with that qualified name, or null when the resource set has
        // none loaded.
        return (org.eclipse.uml2.uml.Class) UMLUtil.findNamedElements(resourceSet, qualifiedName, false,
                UMLPackage.Literals.CLASS).stream().findFirst().orElse(null);
    }
}
