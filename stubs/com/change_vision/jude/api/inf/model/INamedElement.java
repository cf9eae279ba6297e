// Stand-in for the host (the modelling tool): API view of a named model element.
package com.change_vision.jude.api.inf.model;

public interface INamedElement extends IElement {
    IDiagram[] getDiagrams();
}
