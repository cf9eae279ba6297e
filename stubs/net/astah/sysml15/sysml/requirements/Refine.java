// Stand-in for the host (the modelling tool): the «Refine» stereotype application.
package net.astah.sysml15.sysml.requirements;

import org.eclipse.emf.ecore.EObject;

public interface Refine extends EObject {
}
