// Stand-in for the host (the modelling tool): the SysML PortsAndFlows package literals.
package net.astah.sysml15.sysml.portsandflows;

import net.astah.sysml15.sysml.SysmlProfile;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public interface PortsAndFlowsPackage {
    interface Literals {
        EClass INTERFACE_BLOCK = SysmlProfile.eClass("InterfaceBlock");
        EReference ITEM_FLOW__ITEM_PROPERTY = (EReference) SysmlProfile.feature("ItemFlow", "itemProperty");
        EAttribute FLOW_PROPERTY__DIRECTION = (EAttribute) SysmlProfile.feature("FlowProperty", "direction");
    }
}
