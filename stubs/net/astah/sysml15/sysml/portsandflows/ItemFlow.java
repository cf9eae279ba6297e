// Stand-in for the host (the modelling tool): the «ItemFlow» stereotype application.
package net.astah.sysml15.sysml.portsandflows;

import org.eclipse.emf.ecore.EObject;

public interface ItemFlow extends EObject {
}
