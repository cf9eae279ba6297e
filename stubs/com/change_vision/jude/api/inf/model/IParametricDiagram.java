// Stand-in for the host (the modelling tool): API view of a SysML parametric diagram.
package com.change_vision.jude.api.inf.model;

public interface IParametricDiagram extends IDiagram {
}
