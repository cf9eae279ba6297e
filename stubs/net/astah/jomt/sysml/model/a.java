// Stand-in for the host (the modelling tool): SysML property kind checks.
package net.astah.jomt.sysml.model;

import net.astah.sysml15.sysml.blocks.Block;

import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.util.UMLUtil;

public class a {
    // part property: composite, typed by a «Block» class
    public static boolean ae(Property property) {
        return property.isComposite() && !(property instanceof Port) && isBlock(property.getType());
    }

    // reference property: not composite, typed by a «Block» class, not a port
    public static boolean af(Property property) {
        return !property.isComposite() && !(property instanceof Port) && isBlock(property.getType());
    }

    private static boolean isBlock(Type type) {
        return type instanceof org.eclipse.uml2.uml.Class && UMLUtil.getStereotypeApplication(type, Block.class) != null;
    }
}
