/*
 * A PresentationNamer whose type name for any presentation is the default one from
 * defaultTypeName.
 */
package app.presentation.naming;

import net.astah.jmodel.Presentation;

public class DefaultTypeNamer extends PresentationNamer {
	/**
	 * Created eagerly, and the private constructor keeps it the only instance.
	 */
	private static final PresentationNamer INSTANCE = new DefaultTypeNamer();

	private DefaultTypeNamer() {
	}

	public static PresentationNamer getInstance() {
		return INSTANCE;
	}

	@Override
	public String typeName(Presentation presentation) {
		return defaultTypeName(presentation);
	}
}
