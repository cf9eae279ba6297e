// Stand-in for the host (the modelling tool): the licence feature name of the SysML product.
package net.astah.sysml15.sysml;

public final class SysmlLicense {
    public static final String FEATURE = "sysml";

    private SysmlLicense() {
    }
}
