/*
 * Reads and adds enumeration literals for a value type whose classifier must be a UML Enumeration.
 * Creation checks, in order, the editing domain, the name, and uniqueness among the enumeration's
 * owned members, and then adds the literal with an AddCommand on that domain.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IEnumerationLiteral;

import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class EnumerationLiteralUtil {
	private EnumerationLiteralUtil() {
	}

	public static IEnumerationLiteral[] getLiterals(EnumerationValueType type) {
		return (IEnumerationLiteral[]) ElementConverter.getInstance().toArray(
				((Enumeration) type.getClassifier()).getOwnedLiterals(), IEnumerationLiteral.class);
	}

	public static IEnumerationLiteral createLiteral(EnumerationValueType type, String name) throws InvalidEditingException {
		Enumeration enumeration = (Enumeration) type.getClassifier();
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(enumeration);
		EditingDomainUtil.checkEditingDomain(domain);
		NameUtil.validateName(enumeration, name);
		EnumerationLiteral literal = UMLFactory.eINSTANCE.createEnumerationLiteral();
		literal.setName(name);
		// Checked before the add, so a name clash throws nameDoubleError and the enumeration is
		// left as it was.
		if (!NameUniquenessChecker.isUnique(domain, enumeration, literal)) {
			throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
		}
		boolean added = CommandExecutor.execute(domain,
				AddCommand.create(domain, enumeration, UMLPackage.Literals.ENUMERATION__OWNED_LITERAL, literal));
		// Returns null rather than throwing when the executor reports that the add did not happen.
		return added ? (IEnumerationLiteral) ElementConverter.getInstance().toApiElement(literal) : null;
	}
}
