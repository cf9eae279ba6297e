package app.presentation.naming;

import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;
import net.astah.sysml15.sysml.portsandflows.FlowProperty;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Property;

public class ConstraintChecks {

    // a property of a «ConstraintBlock» that is not itself a constraint property
    public static boolean isConstraintParameter(EObject element) {
        return element instanceof Property && isOfType(((Property) element).getOwner(), ConstraintBlock.class)
                && !isConstraintProperty((Property) element);
    }

    public static boolean isConstraintProperty(Property property) {
        return isOfType(property.getType(), ConstraintBlock.class);
    }

    // the host's part property (composite, «Block»-typed, not a port) that is neither a constraint nor a flow property
    public static boolean isPart(Property property) {
        return net.astah.jomt.sysml.model.a.ae(property) && !isConstraintProperty(property)
                && !isFlowProperty(property);
    }

    // the host's reference property (not composite, «Block»-typed, not a port)
    public static boolean isReference(Property property) {
        return net.astah.jomt.sysml.model.a.af(property);
    }

    public static boolean isFlowProperty(Property property) {
        return StereotypeChecks.hasStereotype(property, FlowProperty.class);
    }

    public static boolean isValueTypeProperty(Property property) {
        return ModelTypeChecker.INSTANCE.isValueProperty(property) && property.getOwner() instanceof DataType;
    }

    public static boolean isValueAttribute(Property property) {
        return ModelTypeChecker.INSTANCE.isValueProperty(property) && !isFlowProperty(property)
                && !isConstraintParameter(property);
    }

    private static boolean isOfType(EObject type, Class<?> stereotypeClass) {
        return type instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(type, stereotypeClass);
    }
}
