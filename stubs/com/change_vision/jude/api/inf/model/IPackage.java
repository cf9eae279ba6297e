// Stand-in for the host (the modelling tool): API view of a package.
package com.change_vision.jude.api.inf.model;

public interface IPackage extends INamedElement {
}
