// Stand-in for the host (the modelling tool): use case diagram editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

public interface UseCaseDiagramEditor extends DiagramEditor {
    IDiagram createUseCaseDiagram(INamedElement owner, String name) throws InvalidEditingException;
}
