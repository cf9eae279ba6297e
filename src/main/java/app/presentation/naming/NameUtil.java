/*
 * Name checks and tidying for model elements. validateName throws noNameError for a null or empty
 * name.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;

import org.eclipse.uml2.uml.Namespace;

public class NameUtil {

    public static void validateName(Namespace namespace, String name) throws InvalidEditingException {
        if (name == null || name.isEmpty()) {
            throw new InvalidEditingException("noNameError", "Name of the element should be input.");
        }
    }

    /**
     * Trims surrounding whitespace and turns null into an empty string; for example, " a " becomes
     * "a".
     */
    public static String normalizeName(String name, int mode) {
        return (name == null) ? "" : name.trim();
    }
}
