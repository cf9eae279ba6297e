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

    /** A new «ItemFlow» realizing the connector, from its first end's role to the second's. */
    public static InformationFlow toItemFlow(Connector connector, boolean reverse) {
        InformationFlow flow = (InformationFlow) connector.getNearestPackage()
                .createPackagedElement(null, UMLPackage.Literals.INFORMATION_FLOW);
        flow.getRealizingConnectors().add(connector);
        int source = reverse ? 1 : 0;
        addRoleType(flow, connector, source, true);
        addRoleType(flow, connector, 1 - source, false);
        Stereotype stereotype = StereotypeChecks.findStereotype(flow, "ItemFlow");
        if (stereotype != null) {
            flow.applyStereotype(stereotype);
        }
        return flow;
    }

    private static void addRoleType(InformationFlow flow, Connector connector, int index, boolean source) {
        ConnectableElement role = connector.getEnds().size() > index ? connector.getEnds().get(index).getRole() : null;
        if (role != null) {
            (source ? flow.getInformationSources() : flow.getInformationTargets()).add(role);
        }
    }
}
