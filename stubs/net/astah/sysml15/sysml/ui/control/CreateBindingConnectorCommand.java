// Stand-in for the host (the modelling tool): the command that creates a «BindingConnector» connector in the model.
package net.astah.sysml15.sysml.ui.control;

import net.astah.golf.model.ProjectModel;
import net.astah.jomt.jcontrol.CreateConnectorCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Connector;

public class CreateBindingConnectorCommand extends CreateConnectorCommand {
    @Override
    public EObject execute(ProjectModel project) {
        Connector connector = (Connector) super.execute(project);
        connector.applyStereotype(connector.getNearestPackage().getAppliedProfile("SysML", true)
                .getOwnedStereotype("BindingConnector"));
        return connector;
    }
}
