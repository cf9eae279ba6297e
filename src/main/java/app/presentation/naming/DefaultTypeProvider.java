/*
 * Maps settings keys to default classifiers. A properties resource, read once when the class
 * loads, gives qualified names, which are resolved in a resource set.
 */
package app.presentation.naming;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.util.UMLUtil;

public class DefaultTypeProvider {

    /**
     * Filled once at class initialisation. A missing resource leaves it empty, so every lookup
     * returns null.
     */
    private static final Properties SETTINGS = load();

    // the type named by the settings key, found in the resource set
    public static Classifier getDefaultType(String preferenceKey, ResourceSet resourceSet, Model model) {
        String qualifiedName = SETTINGS.getProperty(preferenceKey);
        if (qualifiedName == null) {
            return null;
        }
        // A key with no entry gives null, and so does a name with no match. When several
        // classifiers match, the first one UMLUtil finds is returned.
        return (Classifier) UMLUtil.findNamedElements(resourceSet, qualifiedName, false,
                UMLPackage.Literals.CLASSIFIER).stream().findFirst().orElse(null);
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = DefaultTypeProvider.class.getResourceAsStream("/app/presentation/naming/sysml.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            // A read failure surfaces as an unchecked exception during class initialisation, so
            // the class fails to load.
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
