// Stand-in for the host (the modelling tool): the «FlowProperty» stereotype application.
package net.astah.sysml15.sysml.portsandflows;

import org.eclipse.emf.ecore.EObject;

public interface FlowProperty extends EObject {
    FlowDirection getDirection();

    void setDirection(FlowDirection direction);
}
