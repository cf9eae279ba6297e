// Stand-in for the host (the modelling tool): the command that puts an item flow's presentation on a diagram.
package net.astah.sysml15.sysml.ui.control;

import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.Presentation;
import net.astah.jomt.jcontrol.CreateRelationCommand;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.InformationFlow;

public class CreateItemFlowCommand extends CreateRelationCommand {

    // the tool shows an item flow on the connector that realizes it
    @Override
    public void setPresentation(BinaryRelationPresentation presentation, EObject model, Presentation source,
            Presentation target) {
        if (model instanceof InformationFlow) {
            EList<Connector> connectors = ((InformationFlow) model).getRealizingConnectors();
            model = connectors.isEmpty() ? model : connectors.get(0);
        }
        super.setPresentation(presentation, model, source, target);
    }
}
