// Stand-in for the host (the modelling tool): a SysML parametric diagram.
package net.astah.sysml15.sysml.notation;

public class SysMLParametricDiagram extends SysMLDiagram {
}
