// Stand-in for the host (the modelling tool): the SysML Requirements package literals.
package net.astah.sysml15.sysml.requirements;

import net.astah.sysml15.sysml.SysmlProfile;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public interface RequirementsPackage {
    interface Literals {
        EClass REQUIREMENT = SysmlProfile.eClass("Requirement");
        EClass TEST_CASE = SysmlProfile.eClass("TestCase");
        EAttribute REQUIREMENT__ID = (EAttribute) SysmlProfile.feature("Requirement", "id");
        EAttribute REQUIREMENT__TEXT = (EAttribute) SysmlProfile.feature("Requirement", "text");
    }
}
