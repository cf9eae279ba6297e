// Stand-in for the host (the modelling tool): API view of a SysML requirement table.
package com.change_vision.jude.api.inf.model;

public interface IRequirementTable extends IDiagram {
    boolean isIdVisible();

    boolean isNameVisible();

    boolean isTextVisible();

    boolean isParentVisible();

    boolean isAllHierarchy();

    boolean isHierarchyRange();

    boolean isSubpackageRequirementsVisible();

    int getHierarchyValue();
}
