/*
 * Finds the properties that could carry an item flow. It goes from the stereotype application to
 * its base information flow, then to the classifier that owns each realizing connector.
 */
package app.presentation.naming;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.astah.sysml15.sysml.portsandflows.ItemFlow;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.util.UMLUtil;

public class ItemFlowPropertyUtil {

    // candidate item properties: attributes, typed by a conveyed classifier, of the classifiers owning the realizing connectors
    public static Collection<Property> getProperties(ItemFlow itemFlow) {
        Set<Property> result = new LinkedHashSet<>();
        // A stereotype application whose base is not an InformationFlow yields an empty set rather
        // than failing.
        if (!(UMLUtil.getBaseElement(itemFlow) instanceof InformationFlow)) {
            return result;
        }
        InformationFlow flow = (InformationFlow) UMLUtil.getBaseElement(itemFlow);
        for (Connector connector : flow.getRealizingConnectors()) {
            if (connector.getOwner() instanceof Classifier) {
                for (Property attribute : ((Classifier) connector.getOwner()).getAttributes()) {
                    // For example, a flow conveying Water that is realized by a connector in Tank
                    // selects the Tank attributes typed Water. The set keeps each attribute once
                    // when several connectors share an owner.
                    if (flow.getConveyeds().contains(attribute.getType())) {
                        result.add(attribute);
                    }
                }
            }
        }
        return result;
    }
}
