/*
 * Creates a constraint property by passing the arguments on to PropertyFactory.createProperty,
 * reordered so the owner comes before the type.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

public class ConstraintPropertyFactory {

    public static Property createConstraintProperty(Type type, Classifier owner, AggregationKind aggregation, String name) {
        return PropertyFactory.createProperty(owner, type, aggregation, name);
    }
}
