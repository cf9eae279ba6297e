/*
 * Builds «Allocate» abstractions in the UML model. Each new element is created unnamed in the
 * supplier's nearest package, then linked to its client and supplier, and then stereotyped.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public class AbstractionFactory {

    // an «Allocate» abstraction from client to supplier, owned by the supplier's nearest package
    public static Abstraction createAllocate(NamedElement supplier, NamedElement client) {
        // createPackagedElement with a null name both makes the abstraction and adds it to the
        // package's packaged elements, so the element is already owned before its ends are set.
        Abstraction abstraction = (Abstraction) supplier.getNearestPackage()
                .createPackagedElement(null, UMLPackage.Literals.ABSTRACTION);
        abstraction.getClients().add(client);
        abstraction.getSuppliers().add(supplier);
        // The stereotype is applied last, once the element is owned and has both ends. It is found
        // by name from the new abstraction.
        abstraction.applyStereotype(StereotypeChecks.findStereotype(abstraction, "Allocate"));
        return abstraction;
    }
}
