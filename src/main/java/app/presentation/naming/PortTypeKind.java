/*
 * Port kinds, each paired with the rule for which types may type such a port. Full ports take
 * blocks that are not interface blocks, and proxy ports take only interface blocks.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.portsandflows.InterfaceBlock;

import org.eclipse.uml2.uml.Type;

public enum PortTypeKind {
    FULL, PROXY, UNSPECIFIED;

    public boolean accepts(Type type) {
        boolean interfaceBlock = type instanceof org.eclipse.uml2.uml.Class
                && StereotypeChecks.hasStereotype(type, InterfaceBlock.class);
        switch (this) {
            case FULL:
                return type instanceof org.eclipse.uml2.uml.Class
                        && StereotypeChecks.hasStereotype(type, Block.class) && !interfaceBlock;
            case PROXY:
                return interfaceBlock;
            default:
                // UNSPECIFIED accepts any type, null included.
                return true;
        }
    }
}
