// Stand-in for the host (the modelling tool): API view of the project model.
package com.change_vision.jude.api.inf.model;

public interface IModel extends IPackage {
}
