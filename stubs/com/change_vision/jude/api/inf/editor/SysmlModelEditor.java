// Stand-in for the host (the modelling tool): SysML model editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IBindingConnector;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConnector;
import com.change_vision.jude.api.inf.model.IConstraintBlock;
import com.change_vision.jude.api.inf.model.IConstraintParameter;
import com.change_vision.jude.api.inf.model.IConstraintProperty;
import com.change_vision.jude.api.inf.model.IDependency;
import com.change_vision.jude.api.inf.model.IEnumerationValueType;
import com.change_vision.jude.api.inf.model.IFlowProperty;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;
import com.change_vision.jude.api.inf.model.IInterfaceBlock;
import com.change_vision.jude.api.inf.model.IItemFlow;
import com.change_vision.jude.api.inf.model.ILink;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IPackage;
import com.change_vision.jude.api.inf.model.IPort;
import com.change_vision.jude.api.inf.model.IQuantityKind;
import com.change_vision.jude.api.inf.model.IRealization;
import com.change_vision.jude.api.inf.model.IRequirement;
import com.change_vision.jude.api.inf.model.ITestCase;
import com.change_vision.jude.api.inf.model.IUnit;
import com.change_vision.jude.api.inf.model.IUsage;
import com.change_vision.jude.api.inf.model.IValueAttribute;
import com.change_vision.jude.api.inf.model.IValueType;
import com.change_vision.jude.api.inf.model.IValueTypeProperty;

public interface SysmlModelEditor extends BasicModelEditor {
    IPackage createViewPackage(IPackage parent, String name) throws InvalidEditingException;

    IBlock createBlock(IPackage parent, String name) throws InvalidEditingException;

    IBlock createBlock(IBlock parent, String name) throws InvalidEditingException;

    IInterfaceBlock createInterfaceBlock(IPackage parent, String name) throws InvalidEditingException;

    IInterfaceBlock createInterfaceBlock(IInterfaceBlock parent, String name) throws InvalidEditingException;

    IInterfaceBlock createInterfaceBlock(IBlock parent, String name) throws InvalidEditingException;

    IConstraintBlock createConstraintBlock(IPackage parent, String name) throws InvalidEditingException;

    IConstraintBlock createConstraintBlock(IBlock parent, String name) throws InvalidEditingException;

    IConstraintBlock createConstraintBlock(IConstraintBlock parent, String name) throws InvalidEditingException;

    IValueType createValueType(IPackage parent, String name) throws InvalidEditingException;

    IValueType createValueType(IBlock parent, String name) throws InvalidEditingException;

    IEnumerationValueType createEnumeration(IPackage parent, String name) throws InvalidEditingException;

    IEnumerationValueType createEnumeration(IBlock parent, String name) throws InvalidEditingException;

    IUnit createUnit(IPackage parent, String name) throws InvalidEditingException;

    IUnit createUnit(IBlock parent, String name) throws InvalidEditingException;

    IQuantityKind createQuantityKind(IPackage parent, String name) throws InvalidEditingException;

    IQuantityKind createQuantityKind(IBlock parent, String name) throws InvalidEditingException;

    IInstanceSpecification createInstanceSpecification(IPackage parent, String name) throws InvalidEditingException;

    IInstanceSpecification createInstanceSpecification(IPackage parent, String name, IClass classifier)
            throws InvalidEditingException;

    ILink createInstanceSpecificationLink(IInstanceSpecification from, IInstanceSpecification to, String name,
            IAssociation association) throws InvalidEditingException;

    IFlowProperty createFlowProperty(IClass parent, String name, IClass type) throws InvalidEditingException;

    IFlowProperty createFlowProperty(IClass parent, String name, String typeName) throws InvalidEditingException;

    IValueAttribute createValueAttribute(IClass parent, String name, IClass type) throws InvalidEditingException;

    IValueAttribute createValueAttribute(IClass parent, String name, String typeName) throws InvalidEditingException;

    IValueTypeProperty createValueTypeProperty(IValueType parent, String name, IValueType type)
            throws InvalidEditingException;

    IValueTypeProperty createValueTypeProperty(IValueType parent, String name, String typeName)
            throws InvalidEditingException;

    IConstraintParameter createConstraintParameter(IConstraintBlock parent, String name, IValueType type)
            throws InvalidEditingException;

    IConstraintParameter createConstraintParameter(IConstraintBlock parent, String name, String typeName)
            throws InvalidEditingException;

    IPort createPort(IBlock parent, String name) throws InvalidEditingException;

    IPort createPort(IInterfaceBlock parent, String name) throws InvalidEditingException;

    IPort createFullPort(IBlock parent, String name) throws InvalidEditingException;

    IPort createFullPort(IInterfaceBlock parent, String name) throws InvalidEditingException;

    IPort createProxyPort(IBlock parent, String name) throws InvalidEditingException;

    IPort createProxyPort(IInterfaceBlock parent, String name) throws InvalidEditingException;

    void setPortType(IPort port, String portType) throws InvalidEditingException;

    IItemFlow createItemFlow(IConnector connector, String name, IClass[] types, boolean reverseActual)
            throws InvalidEditingException;

    IBindingConnector createBindingConnector(IAttribute end1, IConstraintParameter end1Parameter, IAttribute end2,
            IConstraintParameter end2Parameter) throws InvalidEditingException;

    IConnector createConnector(IAttribute part1, IPort port1, IAttribute part2, IPort port2)
            throws InvalidEditingException;

    IUsage createUsage(IPort fromPort, IClass toInterface, String name) throws InvalidEditingException;

    IRealization createRealization(IPort fromPort, IClass toInterface, String name) throws InvalidEditingException;

    IDependency createAllocateDependency(INamedElement source, INamedElement target, String name)
            throws InvalidEditingException;

    IAttribute createPart(IBlock parent, String name, IBlock type) throws InvalidEditingException;

    IAttribute createPart(IBlock parent, String name, String typeName) throws InvalidEditingException;

    IAttribute createActorPart(IBlock parent, String name, IClass type) throws InvalidEditingException;

    IAttribute createReference(IClass parent, String name, IClass type) throws InvalidEditingException;

    IAttribute createReference(IClass parent, String name, String typeName) throws InvalidEditingException;

    IConstraintProperty createConstraintProperty(IClass parent, String name, String typeName)
            throws InvalidEditingException;

    IConstraintProperty createConstraintProperty(IClass parent, String name, IConstraintBlock type)
            throws InvalidEditingException;

    IClass createActor(IPackage parent, String name) throws InvalidEditingException;

    IRequirement createRequirement(IPackage parent, String name) throws InvalidEditingException;

    IRequirement createRequirement(IRequirement parent, String name) throws InvalidEditingException;

    ITestCase createTestCase(IPackage parent, String name) throws InvalidEditingException;

    ITestCase createTestCase(ITestCase parent, String name) throws InvalidEditingException;

    IDependency createDeriveReqtDependency(IRequirement from, IRequirement to, String name)
            throws InvalidEditingException;

    IDependency createCopyDependency(IRequirement from, IRequirement to, String name) throws InvalidEditingException;

    IDependency createSatisfyDependency(IRequirement from, INamedElement to, String name)
            throws InvalidEditingException;

    IDependency createVerifyDependency(IRequirement from, ITestCase to, String name) throws InvalidEditingException;

    IDependency createRefineDependency(IRequirement from, INamedElement to, String name)
            throws InvalidEditingException;

    IDependency createTraceDependency(IRequirement from, IRequirement to, String name) throws InvalidEditingException;
}
