// Stand-in for the host (the modelling tool): use case model editor.
package com.change_vision.jude.api.inf.editor;

public interface UseCaseModelEditor extends BasicModelEditor {
}
