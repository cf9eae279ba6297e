/*
 * Wraps a DataType carrying the SysML ValueType stereotype. Unit and quantity kind are stored on
 * the stereotype application, not on the DataType. Getters convert the stored
 * InstanceSpecification to an API element through ElementConverter. Setters first check the
 * editing domain of the wrapped element, then turn the API argument into a UML
 * InstanceSpecification, and only then write to the stereotype. Properties are the DataType's
 * attributes, each converted to an API element in attribute order.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IQuantityKind;
import com.change_vision.jude.api.inf.model.IUnit;
import com.change_vision.jude.api.inf.model.IValueType;
import com.change_vision.jude.api.inf.model.IValueTypeProperty;

import java.util.ArrayList;
import java.util.List;

import net.astah.sysml15.sysml.blocks.ValueType;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.util.UMLUtil;

public class ValueTypeImpl extends DataTypeBase implements IValueType {
    public ValueTypeImpl(DataType wrappedObject) {
        super(wrappedObject);
    }

    @Override
    public IUnit getUnit() {
        // The stereotype application is looked up again on every call rather than cached, so
        // changes to applied stereotypes are seen at once.
        ValueType valueType = UMLUtil.getStereotypeApplication(
                (DataType) this.getClassifier(), ValueType.class);
        return (IUnit) ElementConverter.getInstance().toApiElement(valueType
                .getUnit());
    }

    @Override
    public void setUnit(IUnit unit) throws InvalidEditingException {
        // The editing-domain check runs before the argument is converted or the model is touched,
        // so a failed check leaves the model unchanged.
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain
                .getEditingDomainFor(this.getUmlElement()));
        // Converts the API unit back to the UML InstanceSpecification it wraps, which is the type
        // the stereotype's unit reference holds.
        InstanceSpecification unitInstance = (InstanceSpecification) EditingDomainUtil.toUmlElement(unit,
                InstanceSpecification.class);
        ValueType valueType = UMLUtil.getStereotypeApplication(
                (DataType) this.getClassifier(), ValueType.class);
        // The write goes directly to the stereotype application rather than through
        // CommandExecutor as RequirementElement does.
        valueType.setUnit(unitInstance);
    }

    @Override
    public IQuantityKind getQuantityKind() {
        ValueType valueType = UMLUtil.getStereotypeApplication(
                (DataType) this.getClassifier(), ValueType.class);
        return (IQuantityKind) ElementConverter.getInstance().toApiElement(valueType
                .getQuantityKind());
    }

    @Override
    public void setQuantityKind(IQuantityKind quantityKind)
            throws InvalidEditingException {
        EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain
                .getEditingDomainFor(this.getUmlElement()));
        InstanceSpecification quantityKindInstance = (InstanceSpecification) EditingDomainUtil.toUmlElement(
                quantityKind, InstanceSpecification.class);
        ValueType valueType = UMLUtil.getStereotypeApplication(
                (DataType) this.getClassifier(), ValueType.class);
        valueType.setQuantityKind(quantityKindInstance);
    }

    @Override
    public IValueTypeProperty[] getProperties() {
        org.eclipse.uml2.uml.DataType wrappedType = (org.eclipse.uml2.uml.DataType) this
                .getClassifier();
        List<IValueTypeProperty> properties = new ArrayList<IValueTypeProperty>();
        // Each attribute is converted through ElementConverter and cast to IValueTypeProperty.
        // ElementFactory yields ValueTypeProperty for DataType-owned properties that pass its
        // value-type-property test.
        for (Property p : wrappedType.getAttributes()) {
            properties.add((IValueTypeProperty) ElementConverter
                    .getInstance().toApiElement(p));
        }
        return properties.toArray(new IValueTypeProperty[properties.size()]);
    }
}
