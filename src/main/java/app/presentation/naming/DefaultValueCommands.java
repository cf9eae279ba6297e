/*
 * Builds an EMF command that sets an attribute back to its declared default value.
 */
package app.presentation.naming;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DefaultValueCommands {

    public static Command createDefaultValueCommand(EditingDomain domain, EObject owner, EAttribute attribute) {
        // With no owner there is nothing to set, so a do-nothing IdentityCommand comes back
        // instead of null.
        if (owner == null) {
            return IdentityCommand.INSTANCE;
        }
        return SetCommand.create(domain, owner, attribute, attribute.getDefaultValue());
    }
}
