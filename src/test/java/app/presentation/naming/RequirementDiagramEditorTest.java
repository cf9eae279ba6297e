package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.*;
import com.change_vision.jude.api.inf.presentation.*;

import java.awt.geom.Point2D;
import java.util.Arrays;

import net.astah.golf.model.ProjectModel;
import net.astah.jmodel.JomtPresentation;

import org.junit.jupiter.api.Test;

class RequirementDiagramEditorTest {
    static void p(Object... o) { System.out.println(Arrays.toString(o)); }
    interface X { Object run() throws Exception; }
    static void t(X x) { try { p(x.run()); } catch (InvalidEditingException e) { p("IEE", e.getKey()); } catch (Exception e) { p("EXC", e); e.printStackTrace(System.out); } }
    static String s(INodePresentation n) { return n.getType() + " model=" + n.getModel() + " parent=" + (n.getParent() == null ? null : n.getParent().getType()) + " props=" + ((PresentationWrapper) n).getPresentation().getProperties(); }
    @Test
    void explore() throws Exception {
        ProjectModel project = ProjectModel.open();
        SysmlModelEditorImpl m = new SysmlModelEditorImpl();
        IPackage root = (IPackage) ElementConverter.getInstance().toApiElement(project.getModel());
        IPackage pk = m.createPackage(root, "P");
        IRequirement r = m.createRequirement(root, "R");
        ITestCase tc = m.createTestCase(root, "T");
        IBlock b = m.createBlock(root, "B");
        SysMLRequirementDiagramEditor e = new SysMLRequirementDiagramEditor();
        IRequirementDiagram d = e.createRequirementDiagram(root, "req");
        p(d.getOwner() == root, project.getDiagrams().size());
        t(() -> s(e.createNodePresentation(r, null, new Point2D.Double(1, 2))));
        t(() -> s(e.createNodePresentation(tc, null, new Point2D.Double(1, 2))));
        t(() -> s(e.createNodePresentation(b, null, new Point2D.Double(1, 2))));
        t(() -> s(e.createNodePresentation(pk, null, new Point2D.Double(1, 2))));
        t(() -> e.createRequirementDiagram(r, "req2").getOwner() == r);
        t(() -> e.createRequirementDiagram(b, "req3"));
        t(() -> e.createRequirementDiagram(root, null));
        net.astah.sysml15.sysml.notation.SysMLRequirementTable tab = new net.astah.sysml15.sysml.notation.SysMLRequirementTable();
        tab.setOwner(((ElementAdapter) root).getUmlElement());
        project.addDiagram(tab);
        tab.getColumn("text").setVisible(false);
        tab.setHierarchyValue(2);
        tab.setParentVisible(true);
        IRequirementTable rt = (IRequirementTable) ElementConverter.getInstance().toApiElement(tab);
        p(rt.isIdVisible(), rt.isTextVisible(), rt.isParentVisible(), rt.isAllHierarchy(), rt.isHierarchyRange(), rt.getHierarchyValue(), rt.isSubpackageRequirementsVisible());
        ((DiagramBase) rt).getOwner();
        p(Arrays.asList(root.getDiagrams()));
    }
}
