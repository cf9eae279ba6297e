// Stand-in for the host (the modelling tool): API view of a SysML test case.
package com.change_vision.jude.api.inf.model;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

public interface ITestCase extends IClass {
    String getTestCaseID();

    void setTestCaseID(String id) throws InvalidEditingException;
}
