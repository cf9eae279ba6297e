// Stand-in for the host (the modelling tool): an element of a diagram (a diagram or a presentation).
package net.astah.dd.di;

import org.eclipse.emf.ecore.EObject;

public interface DiagramElement extends EObject {
}
