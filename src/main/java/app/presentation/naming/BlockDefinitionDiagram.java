/*
 * Wraps a UML diagram as an API block definition diagram, with all behaviour inherited from
 * DiagramBase.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IBlockDefinitionDiagram;

import net.astah.jmodel.UMLDiagram;

public class BlockDefinitionDiagram extends DiagramBase implements IBlockDefinitionDiagram {
	public BlockDefinitionDiagram(UMLDiagram diagram) {
		super(diagram);
	}
}
