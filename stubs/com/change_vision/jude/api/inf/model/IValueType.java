// Stand-in for the host (the modelling tool): API view of a SysML value type.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IValueType extends IClass {
    IUnit getUnit();

    void setUnit(IUnit unit) throws InvalidEditingException;

    IQuantityKind getQuantityKind();

    void setQuantityKind(IQuantityKind quantityKind) throws InvalidEditingException;

    IValueTypeProperty[] getProperties();
}
