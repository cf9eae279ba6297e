// Stand-in for the host (the modelling tool): one open project (resource set, editing domain, models, diagrams).
package net.astah.golf.model;

import java.util.ArrayList;
import java.util.List;

import net.astah.dd.di.Diagram;
import net.astah.sysml15.sysml.SysmlProfile;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;

public class ProjectModel {
    private static ProjectModel current;

    private final ResourceSet resourceSet = new ResourceSetImpl();
    private final EditingDomain domain;
    private final Model model;
    private final Resource diagrams;

    private ProjectModel() {
        resourceSet.getPackageRegistry().put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
        domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack(),
                resourceSet);
        resourceSet.eAdapters().add(new AdapterFactoryEditingDomain.EditingDomainProvider(domain));
        Profile profile = SysmlProfile.getProfile();
        model = createModel("model.uml", "Model", profile);
        Model library = createModel("library.uml", "SysMLLibrary", profile);
        for (String name : new String[] {"Real", "Integer", "Boolean", "String"}) {
            ((DataType) library.createPackagedElement(name, UMLPackage.Literals.DATA_TYPE))
                    .applyStereotype(profile.getOwnedStereotype("ValueType"));
        }
        Type string = library.getOwnedType("String");
        org.eclipse.uml2.uml.Class quantityKind = library.createOwnedClass("QuantityKind", false);
        org.eclipse.uml2.uml.Class unit = library.createOwnedClass("Unit", false);
        for (org.eclipse.uml2.uml.Class measure : List.of(unit, quantityKind)) {
            for (String name : new String[] {"symbol", "description", "definitionURI"}) {
                measure.createOwnedAttribute(name, string);
            }
        }
        unit.createOwnedAttribute("quantityKind", quantityKind);
        diagrams = resourceSet.createResource(URI.createURI("diagrams.xmi"));
    }

    private Model createModel(String uri, String name, Profile profile) {
        Model created = UMLFactory.eINSTANCE.createModel();
        created.setName(name);
        resourceSet.createResource(URI.createURI(uri)).getContents().add(created);
        created.applyProfile(profile);
        return created;
    }

    // opens a new project and makes it the current one
    public static ProjectModel open() {
        current = new ProjectModel();
        return current;
    }

    public static ProjectModel getCurrent() {
        return current;
    }

    public EditingDomain getDomain() {
        return domain;
    }

    public Model getModel() {
        return model;
    }

    public List<Diagram> getDiagrams() {
        List<Diagram> result = new ArrayList<>();
        for (EObject content : diagrams.getContents()) {
            if (content instanceof Diagram) {
                result.add((Diagram) content);
            }
        }
        return result;
    }

    public void addDiagram(Diagram diagram) {
        diagrams.getContents().add(diagram);
    }
}
