// Stand-in for the host (the modelling tool): API view of an activity.
package com.change_vision.jude.api.inf.model;

public interface IActivity extends INamedElement {
}
