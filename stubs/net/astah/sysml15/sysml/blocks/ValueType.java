// Stand-in for the host (the modelling tool): the «ValueType» stereotype application.
package net.astah.sysml15.sysml.blocks;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.InstanceSpecification;

public interface ValueType extends EObject {
    InstanceSpecification getUnit();

    void setUnit(InstanceSpecification unit);

    InstanceSpecification getQuantityKind();

    void setQuantityKind(InstanceSpecification quantityKind);
}
