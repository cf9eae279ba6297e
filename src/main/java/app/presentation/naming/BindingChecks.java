/*
 * Stereotype tests and name lookups for SysML binding connectors, blocks and value types, mostly
 * delegating to StereotypeChecks.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.blocks.ValueType;

import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Stereotype;

public class BindingChecks {

    public static boolean isBindingConnector(Connector connector) {
        // Tested by qualified stereotype name through UML2's getAppliedStereotype rather than by
        // stereotype class. The result is non-null only when that stereotype is applied.
        return connector.getAppliedStereotype("SysML::BindingConnector") != null;
    }

    public static boolean isBlock(org.eclipse.uml2.uml.Class clazz) {
        return StereotypeChecks.hasStereotype(clazz, Block.class);
    }

    public static boolean isValueType(DataType dataType) {
        return StereotypeChecks.hasStereotype(dataType, ValueType.class);
    }

    /**
     * Found by name from the given namespace, ready to be applied to new elements.
     */
    public static Stereotype getBlockStereotype(Namespace context) {
        return StereotypeChecks.findStereotype(context, "Block");
    }

    public static Stereotype getValueTypeStereotype(Namespace context) {
        return StereotypeChecks.findStereotype(context, "ValueType");
    }
}
