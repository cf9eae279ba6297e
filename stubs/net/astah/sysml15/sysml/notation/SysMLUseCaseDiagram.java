// Stand-in for the host (the modelling tool): a SysML use case diagram.
package net.astah.sysml15.sysml.notation;

public class SysMLUseCaseDiagram extends SysMLDiagram {
}
