// Stand-in for the host (the modelling tool): API view of a usage.
package com.change_vision.jude.api.inf.model;

public interface IUsage extends IDependency {
}
