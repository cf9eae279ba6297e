package modelquery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ElementFeatures {

    /** The objects of the given type whose reference refers to the target. */
    public static <T> Iterable<T> getReferrers(EObject target, EReference reference, Class<T> referrerType) {
        List<T> result = new ArrayList<>();
        if (target == null) {
            return result;
        }
        Notifier scope = (target.eResource() == null) ? EcoreUtil.getRootContainer(target)
                : (target.eResource().getResourceSet() == null) ? target.eResource() : target.eResource().getResourceSet();
        for (EStructuralFeature.Setting setting : EcoreUtil.UsageCrossReferencer.find(target, Collections.singleton(scope))) {
            if (setting.getEStructuralFeature() == reference && referrerType.isInstance(setting.getEObject())
                    && !result.contains(setting.getEObject())) {
                result.add(referrerType.cast(setting.getEObject()));
            }
        }
        return result;
    }
}
