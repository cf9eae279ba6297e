// Stand-in for the host (the modelling tool): a SysML requirement table.
package net.astah.sysml15.sysml.notation;

import java.util.Map;

import net.astah.dd.di.Diagram;

public class SysMLRequirementTable extends Diagram {
    private final Map<String, RequirementTableColumn> columns = Map.of("id", new RequirementTableColumn(),
            "name", new RequirementTableColumn(), "text", new RequirementTableColumn());
    private boolean parentVisible;
    private int hierarchyValue;
    private boolean subpackageRequirementsVisible;

    public RequirementTableColumn getColumn(String id) {
        return columns.get(id);
    }

    public boolean isParentVisible() {
        return parentVisible;
    }

    public void setParentVisible(boolean parentVisible) {
        this.parentVisible = parentVisible;
    }

    // hierarchy levels shown; below 1 means all levels
    public int getHierarchyValue() {
        return hierarchyValue;
    }

    public void setHierarchyValue(int hierarchyValue) {
        this.hierarchyValue = hierarchyValue;
    }

    public boolean isSubpackageRequirementsVisible() {
        return subpackageRequirementsVisible;
    }

    public void setSubpackageRequirementsVisible(boolean subpackageRequirementsVisible) {
        this.subpackageRequirementsVisible = subpackageRequirementsVisible;
    }
}
