// Stand-in for the host (the modelling tool): the SysML Blocks package literals.
package net.astah.sysml15.sysml.blocks;

import net.astah.sysml15.sysml.SysmlProfile;

import org.eclipse.emf.ecore.EClass;

public interface BlocksPackage {
    interface Literals {
        EClass BLOCK = SysmlProfile.eClass("Block");
        EClass VALUE_TYPE = SysmlProfile.eClass("ValueType");
    }
}
