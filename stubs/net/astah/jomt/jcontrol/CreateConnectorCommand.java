// Stand-in for the host (the modelling tool): the command that creates a connector in the model.
package net.astah.jomt.jcontrol;

import java.util.Collections;
import java.util.List;

import net.astah.golf.model.ProjectModel;
import net.astah.golf.model.TransactionException;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StructuredClassifier;

public class CreateConnectorCommand {
    private List<Property> partsWithPort = Collections.emptyList();
    private ConnectableElement[] ends;

    // index i is the part through which end i (a port) is reached; null allowed
    public void setPartsWithPort(List<Property> partsWithPort) {
        this.partsWithPort = partsWithPort;
    }

    public void setEnds(ConnectableElement end1, ConnectableElement end2) {
        ends = new ConnectableElement[] { end1, end2 };
    }

    public EObject execute(ProjectModel project) {
        if (project == null || project.getDomain() == null) {
            throw new TransactionException("The project can't be edited.");
        }
        Property part = partWithPort(0);
        StructuredClassifier owner = (StructuredClassifier) (part != null ? part : ends[0]).getOwner();
        Connector connector = owner.createOwnedConnector(null);
        for (int i = 0; i < ends.length; i++) {
            ConnectorEnd end = connector.createEnd();
            end.setRole(ends[i]);
            end.setPartWithPort(partWithPort(i));
        }
        return connector;
    }

    private Property partWithPort(int i) {
        return i < partsWithPort.size() ? partsWithPort.get(i) : null;
    }
}
