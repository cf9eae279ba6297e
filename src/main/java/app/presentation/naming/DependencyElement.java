/*
 * Exposes a UML Dependency through the IDependency API, with behaviour inherited from
 * BlockElement.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IDependency;

import org.eclipse.uml2.uml.Dependency;

public class DependencyElement extends BlockElement implements IDependency {
	public DependencyElement(Dependency dependency) {
		super(dependency);
	}
}
