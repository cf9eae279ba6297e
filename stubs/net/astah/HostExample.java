// Stand-in for the host (the modelling tool): the start; opens a project and calls the SysML plug-in as the tool does.
package net.astah;

import app.presentation.naming.ElementConverter;
import app.presentation.naming.ProjectFactory;
import app.presentation.naming.SysmlEditorFactory;
import com.change_vision.jude.api.inf.editor.*;
import com.change_vision.jude.api.inf.model.ISysmlFacet;
import java.util.List;
import net.astah.golf.model.ProjectModel;
import net.astah.sysml15.sysml.SysmlProfile;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.UMLPackage;

public class HostExample {
    public static void main(String[] args) {
        ProjectModel project = ProjectModel.open();
        SysmlEditorFactory editors = new SysmlEditorFactory();
        for (Class<?> type : List.of(BasicModelEditor.class, SysmlModelEditor.class, UseCaseModelEditor.class,
                UseCaseDiagramEditor.class, BlockDefinitionDiagramEditor.class, InternalBlockDiagramEditor.class,
                ParametricDiagramEditor.class, StateMachineDiagramEditor.class, SequenceDiagramEditor.class,
                ActivityDiagramEditor.class, RequirementDiagramEditor.class)) {
            Object editor = editors.createEditor(type);
            System.out.println(type.getSimpleName() + ": " + (editor == null ? "refused (no SysML licence)" : editor));
        }
        // the user's model, as the tool itself holds it
        Model model = project.getModel();
        org.eclipse.uml2.uml.Class engine = model.createOwnedClass("Engine", false);
        engine.applyStereotype(SysmlProfile.getProfile().getOwnedStereotype("Block"));
        org.eclipse.uml2.uml.Class req = model.createOwnedClass("R1", false);
        req.applyStereotype(SysmlProfile.getProfile().getOwnedStereotype("Requirement"));
        PackageableElement plain = model.createPackagedElement("Drafts", UMLPackage.Literals.PACKAGE);

        ISysmlFacet facet = (ISysmlFacet) new ProjectFactory().createFacetEntity(() -> "net.astah.sysml");
        System.out.println("SysML facet: " + facet + ", project model: " + facet.getProjectModel());
        for (PackageableElement element : List.of(engine, req, plain)) {
            System.out.println(element.getName() + " -> " + ElementConverter.getInstance().toApiElement(element).getClass().getSimpleName());
        }
    }
}
