/*
 * Use case diagram wrapper; DiagramBase, given the diagram, supplies all behaviour.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.notation.SysMLUseCaseDiagram;

public class UseCaseDiagram extends DiagramBase {
	public UseCaseDiagram(SysMLUseCaseDiagram diagram) {
		super(diagram);
	}
}
