// Stand-in for the host (the modelling tool): API view of a diagram.
package com.change_vision.jude.api.inf.model;

public interface IDiagram extends INamedElement {
}
