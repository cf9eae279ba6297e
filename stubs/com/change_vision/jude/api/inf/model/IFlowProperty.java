// Stand-in for the host (the modelling tool): API view of a SysML flow property.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IFlowProperty extends IAttribute {
    boolean isDirectionIn();

    boolean isDirectionOut();

    boolean isDirectionInOut();

    void setDirectionIn() throws InvalidEditingException;

    void setDirectionOut() throws InvalidEditingException;

    void setDirectionInOut() throws InvalidEditingException;
}
