/*
 * Use case model editor with no members of its own; BaseModelEditor provides everything.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.UseCaseModelEditor;

public class UseCaseModelEditorImpl extends BaseModelEditor implements UseCaseModelEditor {
}
