// Stand-in for the host (the modelling tool): turns host objects into API objects.
package com.change_vision.jude.api.imp;

import net.astah.project.Facet;

import org.eclipse.emf.ecore.EObject;

public interface EntityFactory {
    int getPriority();

    Object createEntity(EObject object);

    default Object createFacetEntity(Facet facet) {
        return null;
    }
}
