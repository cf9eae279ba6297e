// Stand-in for the host (the modelling tool): presentation style helper.
package net.astah.jomt.jcontrol;

import net.astah.jmodel.ClassifierPresentation;

public class e {
    // gives the presentation the default style
    public static void t(ClassifierPresentation presentation) {
        presentation.setDisplayStyle(0);
    }
}
