// Stand-in for the host (the modelling tool): marker of the project's own (non-UML) elements.
package net.astah.project;

import org.eclipse.emf.ecore.EObject;

public interface ProjectElement extends EObject {
}
