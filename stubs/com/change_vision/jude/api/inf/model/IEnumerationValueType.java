// Stand-in for the host (the modelling tool): API view of a SysML enumeration value type.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IEnumerationValueType extends IValueType, IEnumeration {
    IEnumerationLiteral[] getEnumerationLiterals();

    IEnumerationLiteral createEnumerationLiteral(String name) throws InvalidEditingException;
}
