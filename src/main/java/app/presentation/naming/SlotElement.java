/*
 * Wraps a UML Slot with BlockElement behaviour and declares no API interface of its own.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.Slot;

public class SlotElement extends BlockElement {
	public SlotElement(Slot slot) {
		super(slot);
	}
}
