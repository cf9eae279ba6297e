/*
 * A SlotElement subtype for slots, adding no behaviour of its own.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.Slot;

public class SlotWithStereotype extends SlotElement {
	public SlotWithStereotype(Slot slot) {
		super(slot);
	}
}
