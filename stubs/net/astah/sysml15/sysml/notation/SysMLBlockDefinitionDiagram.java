// Stand-in for the host (the modelling tool): a SysML block definition diagram.
package net.astah.sysml15.sysml.notation;

public class SysMLBlockDefinitionDiagram extends SysMLDiagram {
}
