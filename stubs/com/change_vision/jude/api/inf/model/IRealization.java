// Stand-in for the host (the modelling tool): API view of a realization.
package com.change_vision.jude.api.inf.model;

public interface IRealization extends INamedElement {
}
