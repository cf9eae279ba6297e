/*
 * Passes any EObject straight to defaultCase, which yields null unless a subclass overrides it.
 */
package app.presentation.naming;

import org.eclipse.emf.ecore.EObject;

public abstract class ProjectSwitch<T> {
	public T doSwitch(EObject object) {
		return defaultCase(object);
	}

	public T defaultCase(EObject object) {
		return null;
	}
}
