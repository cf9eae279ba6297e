/*
 * Exposes a UML connector as an API binding connector. Its constraint parameters are read from the
 * roles at the connector's ends and converted to API elements through the shared ElementConverter.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IBindingConnector;
import com.change_vision.jude.api.inf.model.IConstraintParameter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;

public class BindingConnector extends ConnectorAdapter implements IBindingConnector {
	public BindingConnector(Connector connector) {
		super(connector);
	}

	@Override
	public IConstraintParameter[] getConstraintParameters() {
		@SuppressWarnings("unchecked")
		List<ConnectorEnd> ends = getUmlConnector().getEnds();

		List<Object> results = new ArrayList<Object>();
		for (int i = 0; i < ends.size(); i++) {
			ConnectableElement role = ends.get(i).getRole();
			if (ConstraintChecks.isConstraintParameter(role)) {
				results.add(ElementConverter.getInstance().toApiElement(role));
			}
			// make indexes empty
			if (i == 0 && results.size() == 0 || i == 1 && results.size() == 1) {
				results.add(null);
			}
		}
		return results.toArray(new IConstraintParameter[0]);
	}
}
