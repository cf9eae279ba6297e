// Stand-in for the host (the modelling tool): a column of a requirement table.
package net.astah.sysml15.sysml.notation;

public class RequirementTableColumn {
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
