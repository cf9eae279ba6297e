// Stand-in for the host (the modelling tool): the presentation of a SysML part or value property.
package net.astah.sysml15.sysml.notation;

import java.util.List;

import org.eclipse.uml2.uml.Property;

public class PartPresentation extends net.astah.jmodel.PartPresentation {
    private List<Property> propertyPath;

    // the properties leading to the presented one (null when not shown through a path)
    public List<Property> getPropertyPath() {
        return propertyPath;
    }

    public void setPropertyPath(List<Property> propertyPath) {
        this.propertyPath = propertyPath;
    }
}
