/*
 * Creates API entities for project-level objects. ProjectElement instances go through the
 * inherited ProjectSwitch, and a facet becomes a SysmlFacet only when its symbolic name matches
 * the SysML facet's; all other inputs give null. Its priority of 1000 is the base from which
 * ElementFactory's priority is derived.
 */
package app.presentation.naming;

import com.change_vision.jude.api.imp.EntityFactory;

import net.astah.project.Facet;
import net.astah.project.ProjectElement;

import org.eclipse.emf.ecore.EObject;

public class ProjectFactory extends ProjectSwitch<Object> implements EntityFactory {
	public static final int DEFAULT_PRIORITY = 1000;

	@Override
	public int getPriority() {
		return DEFAULT_PRIORITY;
	}

	@Override
	public Object createEntity(EObject object) {
		if (object instanceof ProjectElement) {
			return doSwitch(object);
		}
		return null;
	}

	@Override
	public Object createFacetEntity(Facet facet) {
		if ("net.astah.sysml".equals(facet.getSymbolicName())) { //$NON-NLS-1$
			return new SysmlFacet(facet);
		}
		return null;
	}
}
