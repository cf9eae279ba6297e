package app.presentation.naming;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;

public class NameUniquenessChecker {

    // false when another owned member of the namespace already has the candidate's name
    public static boolean isUnique(EditingDomain domain, Namespace namespace, NamedElement candidate) {
        String name = candidate.getName();
        return name == null || namespace == null || namespace.getOwnedMembers().stream()
                .noneMatch(member -> member != candidate && name.equals(member.getName()));
    }
}
