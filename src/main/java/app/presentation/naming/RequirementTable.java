/*
 * Reads requirement-table display settings from the wrapped SysMLRequirementTable. The id, name
 * and text columns are looked up by fixed column names.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IRequirementTable;

import net.astah.dd.di.Diagram;
import net.astah.sysml15.sysml.notation.SysMLRequirementTable;

public class RequirementTable extends DiagramBase implements IRequirementTable {
	public RequirementTable(Diagram diagram) {
		super(diagram);
	}

	@Override
	public boolean isIdVisible() {
		return table().getColumn("id").isVisible();
	}

	@Override
	public boolean isNameVisible() {
		return table().getColumn("name").isVisible();
	}

	@Override
	public boolean isTextVisible() {
		return table().getColumn("text").isVisible();
	}

	@Override
	public boolean isParentVisible() {
		return table().isParentVisible();
	}

	@Override
	public boolean isAllHierarchy() {
		// Any hierarchy value below 1 means the whole hierarchy is shown. This test and
		// isHierarchyRange are complements, so exactly one is true: for 0, all-hierarchy is true,
		// and for 2, the range is true.
		return table().getHierarchyValue() < 1;
	}

	@Override
	public boolean isHierarchyRange() {
		return table().getHierarchyValue() > 0;
	}

	@Override
	public boolean isSubpackageRequirementsVisible() {
		return table().isSubpackageRequirementsVisible();
	}

	@Override
	public int getHierarchyValue() {
		return table().getHierarchyValue();
	}

	private SysMLRequirementTable table() {
		return (SysMLRequirementTable)getUmlElement();
	}
}
