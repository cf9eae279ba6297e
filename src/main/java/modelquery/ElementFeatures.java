/*
 * Finds the objects of a requested type that refer to an EMF object through one given reference.
 */
package modelquery;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ElementFeatures {

    // the objects of the given type whose reference refers to the target
    public static <T> Iterable<T> getReferrers(EObject target, EReference reference, Class<T> referrerType) {
        List<T> result = new ArrayList<>();
        // Scans every resource in target's resource set; target must belong to a resource, since a
        // null eResource() throws here.
        for (EStructuralFeature.Setting setting : EcoreUtil.UsageCrossReferencer.find(target,
                target.eResource().getResourceSet())) {
            // References to target through other features, or from objects of other types, are
            // skipped.
            if (setting.getEStructuralFeature() == reference && referrerType.isInstance(setting.getEObject())) {
                result.add(referrerType.cast(setting.getEObject()));
            }
        }
        return result;
    }
}
