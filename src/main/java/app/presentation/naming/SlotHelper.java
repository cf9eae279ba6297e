/*
 * Detects stereotyped instances, and slots whose owning instance is stereotyped.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Slot;

public class SlotHelper {

    public static boolean isStereotypedInstance(InstanceSpecification spec) {
        // A null instance, such as the owner of a slot that has none, counts as not stereotyped.
        return spec != null && !spec.getAppliedStereotypes().isEmpty();
    }

    public static boolean isStereotypedSlot(Slot slot) {
        return isStereotypedInstance(slot.getOwningInstance());
    }
}
