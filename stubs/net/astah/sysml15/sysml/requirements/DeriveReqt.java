// Stand-in for the host (the modelling tool): the «DeriveReqt» stereotype application.
package net.astah.sysml15.sysml.requirements;

public interface DeriveReqt extends Trace {
}
