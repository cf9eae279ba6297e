/*
 * Static helpers for abstractions. One tests for an applied «Allocate» stereotype through
 * StereotypeChecks, and the other hands package placement to InformationFlowHelper.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.allocations.Allocate;

import org.eclipse.uml2.uml.Abstraction;

public class AbstractionAdder {

    public static boolean isAllocate(Abstraction abstraction) {
        return StereotypeChecks.hasStereotype(abstraction, Allocate.class);
    }

    public static void addToPackage(Abstraction abstraction, org.eclipse.uml2.uml.Package pkg) {
        InformationFlowHelper.placeInPackage(abstraction, pkg);
    }
}
