// Stand-in for the host (the modelling tool): the «Copy» stereotype application.
package net.astah.sysml15.sysml.requirements;

public interface Copy extends Trace {
}
