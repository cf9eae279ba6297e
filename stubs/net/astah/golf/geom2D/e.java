// Stand-in for the host (the modelling tool): a 2D point.
package net.astah.golf.geom2D;

public class e {
    private final double x;
    private final double y;

    public e(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
