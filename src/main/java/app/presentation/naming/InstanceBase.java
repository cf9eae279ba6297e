/*
 * Wraps a UML instance specification so that its slot values and classifiers can be read and
 * edited through the API. A slot is found by the name of its defining feature. setSlotValue either
 * replaces the values of a slot it finds, or builds a new slot for the first attribute of that
 * name among the instance's classifiers. Every change runs as a single command on the instance's
 * editing domain through CommandExecutor.executeOrFail.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IInstanceSpecification;
import com.change_vision.jude.api.inf.model.ILink;

import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.LiteralString;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class InstanceBase extends BlockElement implements IInstanceSpecification, ILink {
	public InstanceBase(InstanceSpecification spec) {
		super(spec);
	}

	public String getSlotValue(String name) {
		Slot slot = findSlot(name);
		// Only the first value is read, as a string. A missing slot or a slot with no values gives
		// null.
		return slot == null || slot.getValues().isEmpty() ? null : slot.getValues().get(0).stringValue();
	}

	public void setSlotValue(String name, String value) throws InvalidEditingException {
		InstanceSpecification spec = (InstanceSpecification) getUmlElement();
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(spec);
		EditingDomainUtil.checkEditingDomain(domain);
		// Each call builds a new literal, which becomes the slot's only value.
		LiteralString literal = UMLFactory.eINSTANCE.createLiteralString();
		literal.setValue(value);
		Slot slot = findSlot(name);
		Command command;
		if (slot != null) {
			// Setting the whole list replaces every existing value. For example, a slot holding
			// "1" and "2" holds only "3" after setSlotValue(name, "3").
			command = SetCommand.create(domain, slot, UMLPackage.Literals.SLOT__VALUE, Collections.singletonList(literal));
		} else {
			Property feature = null;
			// Classifiers are searched in order, with inherited attributes included. The null
			// check keeps the first attribute with a matching name even when later classifiers
			// also have one.
			for (Classifier classifier : spec.getClassifiers()) {
				for (Property attribute : classifier.getAllAttributes()) {
					if (feature == null && name.equals(attribute.getName())) {
						feature = attribute;
					}
				}
			}
			if (feature == null) {
				// With no attribute of that name, nothing has been changed when this exception is
				// thrown.
				throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
			}
			// The slot is built outside the model and added by the command, so undo removes it
			// again.
			slot = UMLFactory.eINSTANCE.createSlot();
			slot.setDefiningFeature(feature);
			slot.getValues().add(literal);
			command = AddCommand.create(domain, spec, UMLPackage.Literals.INSTANCE_SPECIFICATION__SLOT, slot);
		}
		CommandExecutor.executeOrFail(domain, command);
	}

	@Override
	public void setClassifier(IClass type) throws InvalidEditingException {
		InstanceSpecification spec = (InstanceSpecification) getUmlElement();
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(spec);
		EditingDomainUtil.checkEditingDomain(domain);
		// A null type clears all classifiers. Any other type replaces them with that single
		// classifier.
		Object classifiers = type == null ? Collections.emptyList()
				: Collections.singletonList(EditingDomainUtil.toUmlElement(type, Classifier.class));
		CommandExecutor.executeOrFail(domain,
				SetCommand.create(domain, spec, UMLPackage.Literals.INSTANCE_SPECIFICATION__CLASSIFIER, classifiers));
	}

	private Slot findSlot(String name) {
		for (Slot slot : ((InstanceSpecification) getUmlElement()).getSlots()) {
			// Slots without a defining feature cannot match any name and are skipped.
			if (slot.getDefiningFeature() != null && name.equals(slot.getDefiningFeature().getName())) {
				return slot;
			}
		}
		return null;
	}
}
