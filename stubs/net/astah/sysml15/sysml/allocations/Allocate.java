// Stand-in for the host (the modelling tool): the «Allocate» stereotype application.
package net.astah.sysml15.sysml.allocations;

import org.eclipse.emf.ecore.EObject;

public interface Allocate extends EObject {
}
