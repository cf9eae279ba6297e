// Stand-in for the host (the modelling tool): sequence diagram editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

public interface SequenceDiagramEditor extends DiagramEditor {
    IDiagram createSequenceDiagram(INamedElement owner, String name) throws InvalidEditingException;
}
