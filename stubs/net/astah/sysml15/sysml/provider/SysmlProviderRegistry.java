// Stand-in for the host (the modelling tool): start-up of the SysML model providers.
package net.astah.sysml15.sysml.provider;

import net.astah.sysml15.sysml.SysmlProfile;

public final class SysmlProviderRegistry {
    private SysmlProviderRegistry() {
    }

    // makes sure the SysML profile is built
    public static void initialize() {
        SysmlProfile.getProfile();
    }
}
