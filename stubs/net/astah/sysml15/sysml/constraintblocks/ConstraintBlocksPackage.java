// Stand-in for the host (the modelling tool): the SysML ConstraintBlocks package literals.
package net.astah.sysml15.sysml.constraintblocks;

import net.astah.sysml15.sysml.SysmlProfile;

import org.eclipse.emf.ecore.EClass;

public interface ConstraintBlocksPackage {
    interface Literals {
        EClass CONSTRAINT_BLOCK = SysmlProfile.eClass("ConstraintBlock");
    }
}
