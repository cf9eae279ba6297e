// Stand-in for the host (the modelling tool): a SysML requirement diagram.
package net.astah.sysml15.sysml.notation;

public class SysMLRequirementDiagram extends SysMLDiagram {
}
