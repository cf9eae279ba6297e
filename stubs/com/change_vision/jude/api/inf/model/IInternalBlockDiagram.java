// Stand-in for the host (the modelling tool): API view of a SysML internal block diagram.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidUsingException;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

public interface IInternalBlockDiagram extends IDiagram {
    INodePresentation getStructuredBlockPresentation() throws InvalidUsingException;
}
