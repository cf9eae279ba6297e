/*
 * Guard helpers for editing operations. Each check throws InvalidEditingException with a message
 * key and text when its condition fails, and toUmlElement unwraps an API element to its backing
 * UML object.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IElement;

import org.eclipse.emf.edit.domain.EditingDomain;

public class EditingDomainUtil {

    public static void checkNotNull(Object value, String key, String message) throws InvalidEditingException {
        require(value != null, key, message);
    }

    public static void requireName(String name, String key, String message) throws InvalidEditingException {
        // An empty string fails just as null does.
        require(name != null && !name.isEmpty(), key, message);
    }

    public static void require(boolean condition, String key, String message) throws InvalidEditingException {
        if (!condition) {
            throw new InvalidEditingException(key, message);
        }
    }

    public static void checkEditingDomain(EditingDomain domain) throws InvalidEditingException {
        require(domain != null, "badTransaction", "Transaction should be set.");
    }

    // the UML element behind an API element, which must be of the given UML type
    public static Object toUmlElement(IElement element, Class<?> umlType) throws InvalidEditingException {
        checkNotNull(element, "parameterError", "Parameter should be set correctly.");
        // Only ElementAdapter instances carry a UML element. Any other IElement yields null, and
        // the type check below then rejects it because isInstance(null) is false.
        Object uml = (element instanceof ElementAdapter) ? ((ElementAdapter) element).getUmlElement() : null;
        // A wrapped object of another UML type is also rejected, with illegalModelType.
        require(umlType.isInstance(uml), "illegalModelType", "Please check the model type.");
        return uml;
    }
}
