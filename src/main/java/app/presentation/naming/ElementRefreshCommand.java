/*
 * A deferred command that, when run, adds an empty slot to an instance specification for each
 * classifier attribute that has no slot yet. Because the add commands are built at execute time,
 * they reflect classifiers set by earlier commands in the same compound.
 */
package app.presentation.naming;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Gives an instance specification one slot per attribute of its classifiers (when executed).
 */
public class ElementRefreshCommand extends DeferredCommand {
    private final EditingDomain domain;
    private final Element element;

    public ElementRefreshCommand(EditingDomain domain, Element element) {
        this.domain = domain;
        this.element = element;
    }

    @Override
    protected Command createCommand() {
        if (!(element instanceof InstanceSpecification)) {
            return null;
        }
        InstanceSpecification spec = (InstanceSpecification) element;
        // The LinkedHashSet keeps attribute order and holds an attribute reached through two
        // classifiers only once.
        Set<Property> attributes = new LinkedHashSet<>();
        spec.getClassifiers().forEach(classifier -> attributes.addAll(classifier.getAllAttributes()));
        // Drops attributes that already have a slot. For example, attributes a, b and c with a
        // slot for b leave a and c to get new slots.
        spec.getSlots().forEach(slot -> attributes.remove(slot.getDefiningFeature()));
        CompoundCommand command = new CompoundCommand();
        for (Property attribute : attributes) {
            Slot slot = UMLFactory.eINSTANCE.createSlot();
            slot.setDefiningFeature(attribute);
            command.append(AddCommand.create(domain, spec, UMLPackage.Literals.INSTANCE_SPECIFICATION__SLOT, slot));
        }
        // Null when nothing is missing, so DeferredCommand appends nothing.
        return command.isEmpty() ? null : command;
    }
}
