/*
 * Dispatches a diagram object to a handler for its SysML diagram type, like an EMF-generated
 * switch: doSwitch tests six types in turn, calls the matching case method, and falls back to
 * defaultCase. All handlers return null here, so subclasses override just the types they need.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.notation.SysMLBlockDefinitionDiagram;
import net.astah.sysml15.sysml.notation.SysMLInternalBlockDiagram;
import net.astah.sysml15.sysml.notation.SysMLParametricDiagram;
import net.astah.sysml15.sysml.notation.SysMLRequirementDiagram;
import net.astah.sysml15.sysml.notation.SysMLRequirementTable;
import net.astah.sysml15.sysml.notation.SysMLUseCaseDiagram;

import org.eclipse.emf.ecore.EObject;

public abstract class SysmlNotationSwitch<T> {
	public T doSwitch(EObject object) {
		T result = null;
		// The first matching test wins, so an object implementing several of these types goes to
		// the earliest case in this order.
		if (object instanceof SysMLUseCaseDiagram) {
			result = caseSysMLUseCaseDiagram((SysMLUseCaseDiagram) object);
		} else if (object instanceof SysMLRequirementTable) {
			result = caseSysMLRequirementTable((SysMLRequirementTable) object);
		} else if (object instanceof SysMLRequirementDiagram) {
			result = caseSysMLRequirementDiagram((SysMLRequirementDiagram) object);
		} else if (object instanceof SysMLParametricDiagram) {
			result = caseSysMLParametricDiagram((SysMLParametricDiagram) object);
		} else if (object instanceof SysMLInternalBlockDiagram) {
			result = caseSysMLInternalBlockDiagram((SysMLInternalBlockDiagram) object);
		} else if (object instanceof SysMLBlockDefinitionDiagram) {
			result = caseSysMLBlockDefinitionDiagram((SysMLBlockDefinitionDiagram) object);
		}
		// A case that returns null also falls through to defaultCase, as do null and unmatched
		// objects.
		return result != null ? result : defaultCase(object);
	}

	public T caseSysMLUseCaseDiagram(SysMLUseCaseDiagram object) {
		return null;
	}

	public T caseSysMLRequirementTable(SysMLRequirementTable object) {
		return null;
	}

	public T caseSysMLRequirementDiagram(SysMLRequirementDiagram object) {
		return null;
	}

	public T caseSysMLParametricDiagram(SysMLParametricDiagram object) {
		return null;
	}

	public T caseSysMLInternalBlockDiagram(SysMLInternalBlockDiagram object) {
		return null;
	}

	public T caseSysMLBlockDefinitionDiagram(SysMLBlockDefinitionDiagram object) {
		return null;
	}

	/**
	 * Returning null here makes doSwitch return null for anything no override handled.
	 */
	public T defaultCase(EObject object) {
		return null;
	}
}
