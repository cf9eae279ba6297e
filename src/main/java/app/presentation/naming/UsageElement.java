/*
 * IUsage view of a UML Usage; DependencyElement, given the usage, supplies all behaviour.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IUsage;

import org.eclipse.uml2.uml.Usage;

public class UsageElement extends DependencyElement implements IUsage {
	public UsageElement(Usage usage) {
		super(usage);
	}
}
