/*
 * Returns StereotypeApplier.StereotypeCommand for the element and stereotype, built with its
 * boolean argument false.
 */
package app.presentation.naming;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;

public class StereotypeRemover {

    public static Command createRemoveCommand(EditingDomain domain, Element element, Stereotype stereotype) {
        return new StereotypeApplier.StereotypeCommand(element, stereotype, false);
    }
}
