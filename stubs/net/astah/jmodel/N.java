// Stand-in for the host (the modelling tool): diagram depth (z-order) helper.
package net.astah.jmodel;

import net.astah.dd.di.Diagram;

public class N {
    // the smallest depth among the diagram's presentations (0 when none)
    public static int i(Diagram diagram) {
        return diagram.ni().stream().filter(JomtPresentation.class::isInstance)
                .mapToInt(p -> ((JomtPresentation) p).getDepth()).min().orElse(0);
    }
}
