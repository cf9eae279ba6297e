// Stand-in for the host (the modelling tool): API view of a SysML requirement diagram.
package com.change_vision.jude.api.inf.model;

public interface IRequirementDiagram extends IDiagram {
}
