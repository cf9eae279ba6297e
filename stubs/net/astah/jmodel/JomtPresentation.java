// Stand-in for the host (the modelling tool): a presentation with a location and a depth (z-order).
package net.astah.jmodel;

import net.astah.golf.geom2D.e;

public class JomtPresentation extends Presentation {
    private e location;
    private int depth;

    public void p(e location) {
        this.location = location;
    }

    public e getLocation() {
        return location;
    }

    public void ag(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }
}
