// Stand-in for the host (the modelling tool): API view of a dependency.
package com.change_vision.jude.api.inf.model;

public interface IDependency extends INamedElement {
}
