// Stand-in for the host (the modelling tool): API view of a node presentation.
package com.change_vision.jude.api.inf.presentation;

public interface INodePresentation extends IPresentation {
    INodePresentation getParent();

    INodePresentation[] getChildren();
}
