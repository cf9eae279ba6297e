// Stand-in for the host (the modelling tool): API view of a SysML requirement.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface IRequirement extends IClass {
    String getRequirementID();

    String getRequirementText();

    void setRequirementID(String id) throws InvalidEditingException;

    void setRequirementText(String text) throws InvalidEditingException;
}
