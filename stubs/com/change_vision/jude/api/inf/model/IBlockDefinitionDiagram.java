// Stand-in for the host (the modelling tool): API view of a SysML block definition diagram.
package com.change_vision.jude.api.inf.model;

public interface IBlockDefinitionDiagram extends IDiagram {
}
