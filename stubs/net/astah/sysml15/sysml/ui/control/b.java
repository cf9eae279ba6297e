// Stand-in for the host (the modelling tool): presentation style helper for SysML diagrams.
package net.astah.sysml15.sysml.ui.control;

import java.util.Map;

import net.astah.jmodel.ClassifierPresentation;
import net.astah.jomt.jcontrol.e;

public class b {
    // gives the presentation the default style and the diagram's display properties
    @SuppressWarnings("unchecked")
    public static void c(ClassifierPresentation presentation, Object diagramSettings) {
        e.t(presentation);
        presentation.getProperties().putAll((Map<String, String>) diagramSettings);
    }
}
