/*
 * Runs EMF commands on an element's editing domain and moves values between the model and the API.
 * API wrappers are unwrapped to their UML elements before they are written, and model elements
 * that are read back are wrapped again. setValue and setReference look up and check the owner's
 * editing domain, then build a SetCommand or an AddCommand. They pass it to executeOrFail, which
 * hands the outcome of execute to EditingDomainUtil.require under the key "hasException".
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IElement;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CommandExecutor {

    // runs the command on the domain's command stack if it can be executed
    public static boolean execute(EditingDomain domain, Command command) {
        // A null domain, a null command or a command that cannot execute returns false without
        // touching the command stack, so the undo history is unchanged.
        if (domain == null || command == null || !command.canExecute()) {
            return false;
        }
        // Executing through the domain's command stack is what makes the change undoable.
        domain.getCommandStack().execute(command);
        return true;
    }

    // runs the command as execute does; a command that cannot run is reported
    public static void executeOrFail(EditingDomain domain, Command command) throws InvalidEditingException {
        EditingDomainUtil.require(execute(domain, command), "hasException", "An exception has occurred.");
    }

    // the feature's value; a model element is handed out as its API element when an API type is asked for
    public static Object getValue(EObject owner, EStructuralFeature feature, Class<?> resultType) {
        // A null owner gives null instead of failing.
        if (owner == null) {
            return null;
        }
        Object value = owner.eGet(feature);
        // Only an EObject requested as an interface under com.change_vision.jude.api is wrapped. A
        // request for Object or a UML type gets the raw value, and so does a many-valued feature,
        // because its list is not an EObject.
        if (value instanceof EObject && resultType.isInterface()
                && resultType.getName().startsWith("com.change_vision.jude.api.")) {
            return ElementConverter.getInstance().toApiElement((EObject) value);
        }
        return value;
    }

    public static void setValue(EObject owner, EStructuralFeature feature, Object value) throws InvalidEditingException {
        EditingDomain domain = domainOf(owner);
        executeOrFail(domain, SetCommand.create(domain, owner, feature, unwrap(value)));
    }

    public static void setReference(EObject owner, EReference reference, IElement value) throws InvalidEditingException {
        EditingDomain domain = domainOf(owner);
        Object target = unwrap(value);
        // A many-valued reference gets the target appended to its list, while a single-valued
        // reference has its value replaced.
        executeOrFail(domain, reference.isMany() ? AddCommand.create(domain, owner, reference, target)
                : SetCommand.create(domain, owner, reference, target));
    }

    private static EditingDomain domainOf(EObject owner) throws InvalidEditingException {
        // A null owner yields a null domain, which is then handed to checkEditingDomain.
        EditingDomain domain = (owner == null) ? null : AdapterFactoryEditingDomain.getEditingDomainFor(owner);
        EditingDomainUtil.checkEditingDomain(domain);
        return domain;
    }

    private static Object unwrap(Object value) {
        // Anything that is not a wrapper, such as a string or null, is passed through unchanged.
        return (value instanceof ElementAdapter) ? ((ElementAdapter) value).getUmlElement() : value;
    }
}
