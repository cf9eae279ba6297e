/*
 * Wraps the host's current ProjectModel in a ProjectContext, reached through one shared holder.
 */
package app.presentation.naming;

import net.astah.golf.model.ProjectModel;

/**
 * Access to the project the host has open.
 */
public class ApplicationHolder {

    public static final ApplicationHolder INSTANCE = new ApplicationHolder();

    /**
     * Each call builds a fresh context from ProjectModel.getCurrent() at that moment, with nothing
     * cached.
     */
    public ProjectContext getProjectContext() {
        return new ProjectContext(ProjectModel.getCurrent());
    }

    public static class ProjectContext {
        public final ProjectModel model;

        ProjectContext(ProjectModel model) {
            this.model = model;
        }
    }
}
