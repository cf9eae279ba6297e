/*
 * Stores three show/hide flags of a presentation as text in its properties under fixed keys,
 * writing "true" or "false" and reading back a boolean that defaults to visible.
 */
package app.presentation.naming;

import net.astah.jmodel.Presentation;

public class VisibilityAccess {
	private static final String NAME = "name_visibility";
	private static final String BASE = "base_visibility";
	private static final String MULTIPLICITY = "multiplicity_visibility";

	private VisibilityAccess() {
	}

	public static boolean isNameVisible(Presentation presentation) {
		return isVisible(presentation, NAME);
	}

	public static boolean isBaseVisible(Presentation presentation) {
		return isVisible(presentation, BASE);
	}

	public static boolean isMultiplicityVisible(Presentation presentation) {
		return isVisible(presentation, MULTIPLICITY);
	}

	public static void setNameVisible(Presentation presentation, boolean visible) {
		// String.valueOf stores "true" or "false", so a hidden flag always round-trips through
		// isVisible.
		presentation.getProperties().put(NAME, String.valueOf(visible));
	}

	public static void setBaseVisible(Presentation presentation, boolean visible) {
		presentation.getProperties().put(BASE, String.valueOf(visible));
	}

	public static void setMultiplicityVisible(Presentation presentation, boolean visible) {
		presentation.getProperties().put(MULTIPLICITY, String.valueOf(visible));
	}

	private static boolean isVisible(Presentation presentation, String key) {
		// Anything but exactly "false" reads as visible: an unset key, "FALSE" or "no" all give
		// true.
		return !"false".equals(presentation.getProperties().get(key));
	}
}
