// Stand-in for the host (the modelling tool): the «Satisfy» stereotype application.
package net.astah.sysml15.sysml.requirements;

public interface Satisfy extends Trace {
}
