// Stand-in for the host (the modelling tool): the «Block» stereotype application.
package net.astah.sysml15.sysml.blocks;

import org.eclipse.emf.ecore.EObject;

public interface Block extends EObject {
}
