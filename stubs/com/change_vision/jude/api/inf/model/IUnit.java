// Stand-in for the host (the modelling tool): API view of a SysML unit.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IUnit extends IInstanceSpecification {
    IQuantityKind getQuantityKind();

    void setQuantityKind(IQuantityKind quantityKind) throws InvalidEditingException;

    String getSymbol();

    void setSymbol(String symbol) throws InvalidEditingException;

    String getDefinitionURI();

    void setDefinitionURI(String uri) throws InvalidEditingException;

    String getDescription();

    void setDescription(String description) throws InvalidEditingException;
}
