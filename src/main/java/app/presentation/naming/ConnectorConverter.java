package app.presentation.naming;

import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

public class ConnectorConverter {

    public static Connector toConnector(ConnectorEnd end) {
        return (Connector) end.getOwner();
    }

    // a new «ItemFlow» realizing the connector, from its first end's role to the second's
    public static InformationFlow toItemFlow(Connector connector, boolean reverse) {
        InformationFlow flow = (InformationFlow) connector.getNearestPackage()
                .createPackagedElement(null, UMLPackage.Literals.INFORMATION_FLOW);
        flow.getRealizingConnectors().add(connector);
        ConnectableElement source = getRole(connector, reverse ? 1 : 0);
        ConnectableElement target = getRole(connector, reverse ? 0 : 1);
        if (source != null) {
            flow.getInformationSources().add(source);
        }
        if (target != null) {
            flow.getInformationTargets().add(target);
        }
        Stereotype stereotype = StereotypeChecks.findStereotype(flow, "ItemFlow");
        if (stereotype != null) {
            flow.applyStereotype(stereotype);
        }
        return flow;
    }

    // the role of the connector's end at that index (0 or 1), or null when there is no such end
    public static ConnectableElement getRole(Connector connector, int index) {
        return connector.getEnds().size() > index ? connector.getEnds().get(index).getRole() : null;
    }
}
