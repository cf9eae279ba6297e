/*
 * Maps each model object to one API wrapper and reuses that wrapper on later requests, so callers
 * can compare results by identity. To create a wrapper, it tries the entity factories in
 * descending priority, then presentations, then diagrams, then a UML type switch. An element that
 * nothing matches yields null. Every caller goes through the single shared instance, and
 * toApiElement is synchronized because the cache is shared by all of them.
 */
package app.presentation.naming;

import com.change_vision.jude.api.imp.EntityFactory;
import com.google.common.collect.MapMaker;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.astah.dd.di.Diagram;
import net.astah.dd.di.DiagramElement;
import net.astah.jmodel.Presentation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.Usage;
import org.eclipse.uml2.uml.util.UMLSwitch;

public class ElementConverter {
	private static final ElementConverter INSTANCE = new ElementConverter();

	// wrappers hold their elements, so they are held weakly too, or the elements would never be released
	private final Map<EObject, Object> wrappers = new MapMaker().weakKeys().weakValues().makeMap();
	/**
	 * The constructor reorders this list, so it must be a mutable list.
	 */
	private final List<EntityFactory> factories = new ArrayList<EntityFactory>(
			Arrays.asList(new ProjectFactory(), new ElementFactory()));

	/**
	 * UMLSwitch tries the case for the element's own class first and then its supertypes, and the
	 * first non-null result wins. So a Model gets ModelElement rather than PackageElement, and a
	 * Usage gets UsageElement rather than DependencyElement. Elements with no matching case get
	 * null.
	 */
	private final UMLSwitch<Object> fallback = new UMLSwitch<Object>() {
		@Override
		public Object caseModel(Model object) {
			return new ModelElement(object);
		}

		@Override
		public Object casePackage(org.eclipse.uml2.uml.Package object) {
			return new PackageElement(object);
		}

		@Override
		public Object caseAssociation(Association object) {
			return new AssociationElement(object);
		}

		@Override
		public Object caseUsage(Usage object) {
			return new UsageElement(object);
		}

		@Override
		public Object caseRealization(Realization object) {
			return new RealizationElement(object);
		}

		@Override
		public Object caseDependency(Dependency object) {
			return new DependencyElement(object);
		}

		@Override
		public Object caseConnector(Connector object) {
			return new ConnectorAdapter(object);
		}

		@Override
		public Object caseInformationFlow(InformationFlow object) {
			return new InformationFlowBase(object);
		}

		@Override
		public Object caseProperty(Property object) {
			return new AttributeWrapper(object);
		}

		// Reached by classifiers without a more specific case, such as data types, enumerations
		// and opaque behaviors. An Association is a Classifier too, but caseAssociation is tried
		// first.
		@Override
		public Object caseClassifier(Classifier object) {
			return new ClassAdapter(object);
		}
	};

	private ElementConverter() {
		// The highest priority comes first. List.sort is stable, so factories with equal priority
		// keep their listed order.
		factories.sort(Comparator.comparingInt(EntityFactory::getPriority).reversed());
	}

	public static ElementConverter getInstance() {
		return INSTANCE;
	}

	public synchronized Object toApiElement(EObject element) {
		if (element == null) {
			return null;
		}
		Object cached = wrappers.get(element);
		// A fresh wrapper is built even when the cache already has one, because its class decides
		// whether the cached wrapper is still valid.
		Object wrapper = create(element);
		// keep the canonical wrapper unless the element's kind has changed (e.g. a stereotype was applied)
		if (cached != null && wrapper != null && cached.getClass() == wrapper.getClass()) {
			return cached;
		}
		// When no wrapper can be made, null is returned and any earlier cache entry is left in
		// place. For example, a class cached as ClassAdapter that gains the Block stereotype
		// yields a BlockImpl here, and that replaces the entry.
		if (wrapper != null) {
			wrappers.put(element, wrapper);
		}
		return wrapper;
	}

	public Object convertPresentation(DiagramElement presentation) {
		// A diagram element goes through the same cache and the same creation order as any model
		// element.
		return toApiElement(presentation);
	}

	public Object[] toArray(Iterable<?> elements, Class<?> apiType) {
		List<Object> result = new ArrayList<Object>();
		for (Object element : elements) {
			// Non-EObjects are not converted and are still subject to the type filter below.
			Object converted = element instanceof EObject ? toApiElement((EObject) element) : element;
			// Wrappers of another type, and null results, are dropped. So the array may be shorter
			// than the input.
			if (apiType.isInstance(converted)) {
				result.add(converted);
			}
		}
		// The array is created with the component type apiType, so callers can cast it to, for
		// example, an IClass[]. Empty input gives a zero-length array of that type.
		return result.toArray((Object[]) Array.newInstance(apiType, result.size()));
	}

	private Object create(EObject element) {
		for (EntityFactory factory : factories) {
			Object entity = factory.createEntity(element);
			if (entity != null) {
				return entity;
			}
		}
		// Presentations and diagrams are only wrapped here when no factory has claimed the element
		// first.
		if (element instanceof Presentation) {
			return new PresentationWrapper((Presentation) element);
		}
		if (element instanceof Diagram) {
			return new DiagramBase((Diagram) element);
		}
		return fallback.doSwitch(element);
	}
}
