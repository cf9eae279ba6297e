// Stand-in for the host (the modelling tool): the «Verify» stereotype application.
package net.astah.sysml15.sysml.requirements;

public interface Verify extends Trace {
}
