// Stand-in for the host (the modelling tool): a SysML diagram.
package net.astah.sysml15.sysml.notation;

import net.astah.jmodel.UMLDiagram;

public class SysMLDiagram extends UMLDiagram {
}
