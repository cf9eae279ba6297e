// Stand-in for the host (the modelling tool): API view of a SysML quantity kind.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IQuantityKind extends IInstanceSpecification {
    String getSymbol();

    void setSymbol(String symbol) throws InvalidEditingException;

    String getDefinitionURI();

    void setDefinitionURI(String uri) throws InvalidEditingException;
}
