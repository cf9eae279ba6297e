// Stand-in for the host (the modelling tool): the SysML flow direction kinds.
package net.astah.sysml15.sysml.portsandflows;

public enum FlowDirection {
    IN, OUT, INOUT
}
