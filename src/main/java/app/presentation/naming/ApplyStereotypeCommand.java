/*
 * A compound EMF command that adds an element into a namespace and then applies a stereotype to
 * it. Both steps execute and undo as one unit.
 */
package app.presentation.naming;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Adds the element to the namespace, then applies the stereotype to it.
 */
public class ApplyStereotypeCommand extends CompoundCommand {

    public ApplyStereotypeCommand(EditingDomain domain, Namespace namespace, Element element, Stereotype stereotype) {
        // A null containment reference is passed to AddCommand.create, which lets EMF pick the
        // namespace feature that fits the element.
        this(domain, namespace, null, element, stereotype);
    }

    public ApplyStereotypeCommand(EditingDomain domain, Namespace namespace, EReference containment,
                                  Element element, Stereotype stereotype) {
        append(AddCommand.create(domain, namespace, containment, element));
        // Appended second because CompoundCommand runs its children in order, so the stereotype is
        // applied only after the element is contained.
        append(StereotypeApplier.createApplyCommand(domain, element, stereotype));
    }
}
