/*
 * Type predicates for SysML properties. Most pass through to ConstraintChecks or test stereotypes
 * through StereotypeChecks. Static and instance methods are mixed, and INSTANCE serves as the
 * shared object for the instance ones.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.blocks.ValueType;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Signal;

public class ModelTypeChecker {

    public static final ModelTypeChecker INSTANCE = new ModelTypeChecker();

    public static boolean isFlowProperty(Property property) {
        return ConstraintChecks.isFlowProperty(property);
    }

    public static boolean isValidFlowPropertyType(Classifier type) {
        // Accepts a «Block» class, a «ValueType» data type or any Signal; anything else, null
        // included, is rejected.
        return (type instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(type, Block.class))
                || (type instanceof DataType && StereotypeChecks.hasStereotype(type, ValueType.class))
                || type instanceof Signal;
    }

    /**
     * Unlike isValueProperty, this asks ConstraintChecks rather than testing the type here.
     */
    public boolean isValueAttribute(Property property) {
        return ConstraintChecks.isValueAttribute(property);
    }

    // typed by a «ValueType» data type
    public boolean isValueProperty(Property property) {
        return property.getType() instanceof DataType && StereotypeChecks.hasStereotype(property.getType(), ValueType.class);
    }

    // may be shown on a parametric diagram: a value attribute or a constraint property
    public boolean isValidProperty(Property property) {
        return isValueAttribute(property) || ConstraintChecks.isConstraintProperty(property);
    }
}
