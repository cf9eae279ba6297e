// Stand-in for the host (the modelling tool): API view of a port.
package com.change_vision.jude.api.inf.model;

public interface IPort extends IAttribute {
}
