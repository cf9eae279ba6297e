/*
 * Tests for the SysML «ConstraintBlock» stereotype and looks it up by name, both through
 * StereotypeChecks.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;

import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Stereotype;

public class ConstraintBlockStereotypes {

    /**
     * True only for a UML Class with the ConstraintBlock stereotype applied.
     */
    public static boolean isStereotyped(org.eclipse.uml2.uml.Class clazz) {
        return StereotypeChecks.hasStereotype(clazz, ConstraintBlock.class);
    }

    public static Stereotype getConstraintBlockStereotype(Namespace context) {
        return StereotypeChecks.findStereotype(context, "ConstraintBlock");
    }
}
