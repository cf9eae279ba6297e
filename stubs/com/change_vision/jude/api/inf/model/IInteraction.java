// Stand-in for the host (the modelling tool): API view of an interaction.
package com.change_vision.jude.api.inf.model;

public interface IInteraction extends INamedElement {
}
