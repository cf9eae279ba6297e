// Stand-in for the host (the modelling tool): a SysML internal block diagram.
package net.astah.sysml15.sysml.notation;

public class SysMLInternalBlockDiagram extends SysMLDiagram {
}
