/*
 * API wrapper exposing a UML Connector as an IConnector, whose information flows are found by
 * reverse lookup.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IConnector;
import com.change_vision.jude.api.inf.model.IInformationFlow;

import modelquery.ElementFeatures;

import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.UMLPackage;

public class ConnectorAdapter extends BlockElement implements IConnector {
	public ConnectorAdapter(Connector connector) {
		super(connector);
	}

	public Connector getUmlConnector() {
		return (Connector) getUmlElement();
	}

	@Override
	public IInformationFlow[] getInformationFlows() {
		// The connector does not point to its flows. Each InformationFlow lists its realizing
		// connectors, so the flows are the referrers of this connector through that reference.
		// With no referrers the array is empty.
		Iterable<InformationFlow> flows = ElementFeatures.getReferrers(getUmlConnector(),
				UMLPackage.Literals.INFORMATION_FLOW__REALIZING_CONNECTOR, InformationFlow.class);
		return (IInformationFlow[]) ElementConverter.getInstance().toArray(flows, IInformationFlow.class);
	}
}
