// Stand-in for the host (the modelling tool): activity diagram editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IDiagram;
import com.change_vision.jude.api.inf.model.INamedElement;

public interface ActivityDiagramEditor extends DiagramEditor {
    IDiagram createActivityDiagram(INamedElement owner, String name) throws InvalidEditingException;
}
