// Stand-in for the host (the modelling tool): block definition diagram editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IBlockDefinitionDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

public interface BlockDefinitionDiagramEditor extends DiagramEditor {
    IBlockDefinitionDiagram createBlockDefinitionDiagram(INamedElement owner, String name)
            throws InvalidEditingException;
}
