// Stand-in for the host (the modelling tool): requirement diagram editor.
package com.change_vision.jude.api.inf.editor;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IRequirementDiagram;

public interface RequirementDiagramEditor extends DiagramEditor {
    IRequirementDiagram createRequirementDiagram(INamedElement owner, String name) throws InvalidEditingException;
}
