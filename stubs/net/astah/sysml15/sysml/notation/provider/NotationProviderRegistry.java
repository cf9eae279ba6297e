// Stand-in for the host (the modelling tool): start-up of the SysML notation providers.
package net.astah.sysml15.sysml.notation.provider;

import net.astah.sysml15.sysml.SysmlProfile;

public final class NotationProviderRegistry {
    private NotationProviderRegistry() {
    }

    // makes sure the SysML profile the notation relies on is built
    public static void initialize() {
        SysmlProfile.getProfile();
    }
}
