// Stand-in for the host (the modelling tool): API view of a SysML item flow.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IItemFlow extends IInformationFlow {
    IAttribute getItemProperty();

    void setItemProperty(IAttribute attribute) throws InvalidEditingException;
}
