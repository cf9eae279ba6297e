/*
 * Creates attributes on classifiers. Part properties are composite and reference properties are
 * not. Properties typed by a class are made as association ends, and properties of any other type
 * become plain owned attributes.
 */
package app.presentation.naming;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;

public class PropertyFactory {

    public static Property createPartProperty(org.eclipse.uml2.uml.Class owner, org.eclipse.uml2.uml.Class type) {
        return createProperty(owner, type, AggregationKind.COMPOSITE_LITERAL, null);
    }

    public static Property createReferenceProperty(org.eclipse.uml2.uml.Class owner, Type type) {
        return createProperty(owner, type, AggregationKind.NONE_LITERAL, null);
    }

    // an owned attribute; for a Class type, backed by an association that owns the other end
    @SuppressWarnings("unchecked")
    static Property createProperty(Classifier owner, Type type, AggregationKind aggregation, String name) {
        if (type instanceof org.eclipse.uml2.uml.Class) {
            // The first end, typed by type, is navigable, with multiplicity 1..1 and the given
            // aggregation. The second end is non-navigable, 0..1 and has no aggregation.
            Association association = owner.createAssociation(true, aggregation, name, 1, 1, type, false,
                    AggregationKind.NONE_LITERAL, null, 0, 1);
            // the association keeps the other end; UML2 answers getOpposite() only for a navigable end
            association.getNavigableOwnedEnds().addAll(association.getOwnedEnds());
            return association.getMemberEnds().get(0);
        }
        EStructuralFeature ownedAttribute = owner.eClass().getEStructuralFeature("ownedAttribute");
        // The feature is looked up reflectively, so any classifier whose EClass has ownedAttribute
        // can be used; any other classifier gets an IllegalArgumentException.
        if (ownedAttribute == null) {
            throw new IllegalArgumentException("cannot own attributes: " + owner);
        }
        Property property = UMLFactory.eINSTANCE.createProperty();
        property.setName(name);
        property.setType(type);
        property.setAggregation(aggregation);
        ((List<Property>) owner.eGet(ownedAttribute)).add(property);
        return property;
    }
}
