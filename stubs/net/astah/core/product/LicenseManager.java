// Stand-in for the host (the modelling tool): the licence check, which refuses every feature (there is no licence key).
package net.astah.core.product;

public final class LicenseManager {
    private LicenseManager() {
    }

    public static boolean confirm(String feature) {
        return false;
    }
}
