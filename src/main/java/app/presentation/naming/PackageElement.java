/*
 * Exposes a UML Package as IPackage, with behaviour inherited from BlockElement.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IPackage;

import org.eclipse.uml2.uml.Package;

public class PackageElement extends BlockElement implements IPackage {
	public PackageElement(Package pkg) {
		super(pkg);
	}
}
