/*
 * Abstract ClassAdapter base for wrappers of UML data types.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.DataType;

public abstract class DataTypeBase extends ClassAdapter {
	public DataTypeBase(DataType dataType) {
		super(dataType);
	}
}
