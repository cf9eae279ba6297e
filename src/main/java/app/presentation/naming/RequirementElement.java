/*
 * Exposes the id and text of the SysML Requirement stereotype applied to a UML classifier. Every
 * read and write goes through CommandExecutor, targeting the stereotype application object rather
 * than the classifier itself.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IRequirement;

import net.astah.sysml15.sysml.requirements.Requirement;
import net.astah.sysml15.sysml.requirements.RequirementsPackage;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.util.UMLUtil;

public class RequirementElement extends ClassAdapter implements IRequirement {
    public RequirementElement(Classifier element) {
        super(element);
    }

    @Override
    public String getRequirementID() {
        // The id is read from the stereotype application as a String, and is not cached.
        return (String) CommandExecutor.getValue(requirementStereotype(),
                RequirementsPackage.Literals.REQUIREMENT__ID, String.class);
    }

    @Override
    public String getRequirementText() {
        return (String) CommandExecutor.getValue(requirementStereotype(),
                RequirementsPackage.Literals.REQUIREMENT__TEXT, String.class);
    }

    @Override
    public void setRequirementID(String id) throws InvalidEditingException {
        // Editability is checked before the value is written, so the setter reaches
        // CommandExecutor only after that check.
        checkEditable();
        CommandExecutor.setValue(requirementStereotype(),
                RequirementsPackage.Literals.REQUIREMENT__ID, id);
    }

    @Override
    public void setRequirementText(String requirementText)
            throws InvalidEditingException {
        checkEditable();
        CommandExecutor.setValue(requirementStereotype(),
                RequirementsPackage.Literals.REQUIREMENT__TEXT, requirementText);
    }

    /**
     * UMLUtil returns null when the Requirement stereotype is not applied. ElementFactory creates
     * this wrapper only for classes that carry it.
     */
    private Requirement requirementStereotype() {
        return UMLUtil.getStereotypeApplication(
                (Element) getUmlElement(), Requirement.class);
    }
}
