/*
 * Maps each requested editor interface to a SysML implementation, handing one out only when the
 * SysML license feature is confirmed. Loading the class first initializes the SysML and notation
 * provider registries, so both are ready before any editor is built. Each createEditor call checks
 * the license again and builds a fresh editor. It returns null for an unlicensed or unlisted
 * interface.
 */
package app.presentation.naming;

import com.change_vision.jude.api.imp.EditorFactory;
import com.change_vision.jude.api.inf.editor.ActivityDiagramEditor;
import com.change_vision.jude.api.inf.editor.BasicModelEditor;
import com.change_vision.jude.api.inf.editor.BlockDefinitionDiagramEditor;
import com.change_vision.jude.api.inf.editor.InternalBlockDiagramEditor;
import com.change_vision.jude.api.inf.editor.ParametricDiagramEditor;
import com.change_vision.jude.api.inf.editor.RequirementDiagramEditor;
import com.change_vision.jude.api.inf.editor.SequenceDiagramEditor;
import com.change_vision.jude.api.inf.editor.StateMachineDiagramEditor;
import com.change_vision.jude.api.inf.editor.SysmlModelEditor;
import com.change_vision.jude.api.inf.editor.UseCaseDiagramEditor;
import com.change_vision.jude.api.inf.editor.UseCaseModelEditor;

import net.astah.core.product.LicenseManager;
import net.astah.sysml15.sysml.SysmlLicense;
import net.astah.sysml15.sysml.notation.provider.NotationProviderRegistry;
import net.astah.sysml15.sysml.provider.SysmlProviderRegistry;

/**
 * Factory for creating actual editor instances in the SysML product.
 */
public class SysmlEditorFactory implements EditorFactory {
	static {
		// Runs once when the class loads, before any createEditor call; SysML providers are
		// initialized ahead of notation providers.
		SysmlProviderRegistry.initialize();
		NotationProviderRegistry.initialize();
	}

	@Override
	public <T> T createEditor(Class<T> editorInterface) {
		// BasicModelEditor and SysmlModelEditor both get a SysmlModelEditorImpl. For these two the
		// license test is part of the match, so an unlicensed request falls through branches that
		// cannot match to the final null. The later branches match first and test the license
		// inside, with the same outcome.
		if (editorInterface == BasicModelEditor.class && LicenseManager.confirm(SysmlLicense.FEATURE)) {
			return editorInterface.cast(new SysmlModelEditorImpl());
		} else if (editorInterface == SysmlModelEditor.class && LicenseManager.confirm(SysmlLicense.FEATURE)) {
			return editorInterface.cast(new SysmlModelEditorImpl());
		} else if (editorInterface == UseCaseModelEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new UseCaseModelEditorImpl());
			}
		} else if (editorInterface == UseCaseDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new SysMLUseCaseDiagramCreator());
			}
		} else if (editorInterface == BlockDefinitionDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new BlockDefinitionDiagramEditorImpl());
			}
		} else if (editorInterface == InternalBlockDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new InternalBlockDiagramEditorImpl());
			}
		} else if (editorInterface == ParametricDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new SysMLParametricDiagramEditor());
			}
		} else if (editorInterface == StateMachineDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new SysMLStateMachineDiagramCreator());
			}
		} else if (editorInterface == SequenceDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new SysMLSequenceDiagramCreator());
			}
		} else if (editorInterface == ActivityDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new SysMLActivityDiagramCreator());
			}
		} else if (editorInterface == RequirementDiagramEditor.class) {
			if (LicenseManager.confirm(SysmlLicense.FEATURE)) {
				return editorInterface.cast(new SysMLRequirementDiagramEditor());
			}
		}
		// Reached for an unlisted interface or a failed license check, so callers must handle
		// null.
		return null;
	}
}
