package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.*;

import java.util.Arrays;

import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.UMLDiagram;

import org.junit.jupiter.api.Test;

class DiagramCreatorsTest {
    static void p(Object... o) { System.out.println(Arrays.toString(o)); }
    @Test
    void explore() throws Exception {
        ProjectModel project = ProjectModel.open();
        SysmlModelEditorImpl m = new SysmlModelEditorImpl();
        IPackage root = (IPackage) ElementConverter.getInstance().toApiElement(project.getModel());
        IBlock b = m.createBlock(root, "B");
        IDiagram[] ds = { new SysMLUseCaseDiagramCreator().createUseCaseDiagram(root, "uc"),
            new SysMLStateMachineDiagramCreator().createStatemachineDiagram(b, "sm"),
            new SysMLSequenceDiagramCreator().createSequenceDiagram(root, "sd"),
            new SysMLActivityDiagramCreator().createActivityDiagram(root, "ad") };
        for (IDiagram d : ds) {
            Object u = ((ElementAdapter) d).getUmlElement();
            p(d.getClass().getSimpleName(), u.getClass().getSimpleName(), ((UMLDiagram) u).getDiagramType(), ((UMLDiagram) u).getName(), d.getOwner(), project.getDiagrams().contains(u));
        }
        try { new SysMLActivityDiagramCreator().createActivityDiagram(root, ""); } catch (InvalidEditingException e) { p(e.getKey()); }
        try { new SysMLActivityDiagramCreator().createActivityDiagram(null, "x"); } catch (InvalidEditingException e) { p(e.getKey()); }
    }
}
