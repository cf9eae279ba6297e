package app.presentation.naming;

import net.astah.golf.model.ProjectModel;
import net.astah.project.Facet;

public class FacetBase {
	public FacetBase(Facet facet) {
		// the facet only selects this wrapper; its root comes from the open project
	}

	public Object getRootElement(Class<?> type) {
		ProjectModel project = ApplicationHolder.INSTANCE.getProjectContext().model;
		Object root = project == null ? null : ElementConverter.getInstance().toApiElement(project.getModel());
		return type.isInstance(root) ? root : null;
	}
}
