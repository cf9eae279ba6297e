// Stand-in for the host (the modelling tool): API view of a connector.
package com.change_vision.jude.api.inf.model;

public interface IConnector extends INamedElement {
    IInformationFlow[] getInformationFlows();
}
