/*
 * Tests UseCaseModelEditorImpl on a project opened in field initializers, which JUnit runs again
 * for each test instance. One test creates a package, then an association between an actor and a
 * use case built through UML2. It checks ownership, end names, types and navigability, then undoes
 * the last command. The other test checks the error keys for a duplicate name, an empty name and a
 * null parent.
 */
package app.presentation.naming;

import static org.junit.jupiter.api.Assertions.*;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.*;

import net.astah.golf.model.ProjectModel;

import org.eclipse.uml2.uml.*;
import org.eclipse.uml2.uml.Package;
import org.junit.jupiter.api.Test;

class UseCaseModelEditorImplTest {
    ProjectModel project = ProjectModel.open();
    Model model = project.getModel();
    IModel root = (IModel) api(model);
    UseCaseModelEditorImpl editor = new UseCaseModelEditorImpl();

    static Object api(Element e) {
        return ElementConverter.getInstance().toApiElement(e);
    }

    @Test
    void createsPackagesAndAssociationsInTheOpenProject() throws Exception {
        IPackage pkg = editor.createPackage(root, "Sales");
        Package sales = (Package) ((ElementAdapter) pkg).getUmlElement();
        assertSame(sales, model.getPackagedElement("Sales"));
        Actor user = (Actor) sales.createPackagedElement("User", UMLPackage.Literals.ACTOR);
        UseCase order = (UseCase) sales.createPackagedElement("Order", UMLPackage.Literals.USE_CASE);
        IAssociation link = editor.createAssociation((IClass) api(user), (IClass) api(order), "places", "u", "o");
        Association a = (Association) ((ElementAdapter) link).getUmlElement();
        // The association is placed in sales, the package holding both its ends, not in the model
        // root.
        assertSame(sales, a.getOwner());
        assertEquals("places", a.getName());
        assertEquals(user, a.getMemberEnd("u", null).getType());
        assertEquals(order, a.getMemberEnd("o", null).getType());
        assertTrue(a.getMemberEnd("u", null).isNavigable());
        assertEquals(2, link.getMemberEnds().length);
        // Undoing the last command on the stack detaches the association, so creation runs as an
        // undoable command on the project's editing domain.
        project.getDomain().getCommandStack().undo();
        assertNull(a.getOwner());
    }

    @Test
    void refusesBadNamesAndOwners() throws Exception {
        editor.createPackage(root, "Sales");
        assertEquals("nameDoubleError", assertThrows(InvalidEditingException.class, () -> editor.createPackage(root, "Sales")).getKey());
        assertEquals("noNameError", assertThrows(InvalidEditingException.class, () -> editor.createPackage(root, "")).getKey());
        assertEquals("parameterError", assertThrows(InvalidEditingException.class, () -> editor.createPackage(null, "P")).getKey());
        // Only the first Sales package remains; the refused calls add nothing to the model.
        assertEquals(1, model.getPackagedElements().size());
    }
}
