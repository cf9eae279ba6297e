/*
 * Reports whether a property has a default value set.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.Property;

public class PropertyValueChecks {

    public static boolean hasInitialValue(Property property) {
        return property.getDefaultValue() != null;
    }
}
