/*
 * Creates packages and associations in the UML model behind the API elements. Each change runs as
 * one command on the owner's editing domain, so a single undo reverts both the insertion and the
 * naming. Both create methods turn their API arguments into UML elements. They find and check the
 * editing domain of the owning package and build the new element outside the model. They then pass
 * it to add, which appends it to the owner's packaged elements, sets its name, executes the
 * command and returns the element's wrapper from ElementConverter.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.BasicModelEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAssociation;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IPackage;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The UML-level model editing shared by the model editors: packages and associations.
 */
public abstract class BaseModelEditor implements BasicModelEditor {

    @Override
    public IPackage createPackage(IPackage parent, String name) throws InvalidEditingException {
        // The API parent is resolved to its UML package, and that package's editing domain then
        // receives the command.
        org.eclipse.uml2.uml.Package owner = (org.eclipse.uml2.uml.Package) EditingDomainUtil.toUmlElement(parent,
                org.eclipse.uml2.uml.Package.class);
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(owner);
        EditingDomainUtil.checkEditingDomain(domain);
        // The name is checked against the owner before any element is built, so a rejected name
        // leaves nothing behind.
        NameUtil.validateName(owner, name);
        org.eclipse.uml2.uml.Package element = UMLFactory.eINSTANCE.createPackage();
        // The name is set on the element outside the model so that NameUniquenessChecker can
        // compare it with the owner's members before anything is added.
        element.setName(name);
        // The candidate itself is skipped in the comparison, so only another member counts. For
        // example, if the package already holds "B", a second "B" is refused here with
        // "nameDoubleError" and the model is unchanged.
        if (!NameUniquenessChecker.isUnique(domain, owner, element)) {
            throw new InvalidEditingException("nameDoubleError", "An element with the same name already exists.");
        }
        return (IPackage) add(domain, owner, element, name);
    }

    @Override
    public IAssociation createAssociation(IClass source, IClass target, String name, String sourceName,
            String targetName) throws InvalidEditingException {
        Classifier sourceType = (Classifier) EditingDomainUtil.toUmlElement(source, Classifier.class);
        Classifier targetType = (Classifier) EditingDomainUtil.toUmlElement(target, Classifier.class);
        // The association is placed in the source classifier's nearest package, whichever package
        // the target lives in.
        org.eclipse.uml2.uml.Package owner = sourceType.getNearestPackage();
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(owner);
        EditingDomainUtil.checkEditingDomain(domain);
        Association association = UMLFactory.eINSTANCE.createAssociation();
        // Each end is created as an owned end of the association and then listed as navigable. The
        // source end comes first and is named sourceName; the target end follows and is named
        // targetName.
        association.getNavigableOwnedEnds().add(association.createOwnedEnd(sourceName, sourceType));
        association.getNavigableOwnedEnds().add(association.createOwnedEnd(targetName, targetType));
        return (IAssociation) add(domain, owner, association, name);
    }

    // adds the element to the package and names it, in one undoable command
    private static Object add(EditingDomain domain, org.eclipse.uml2.uml.Package owner, PackageableElement element,
            String name) throws InvalidEditingException {
        // The add and the name change are combined so that they execute and undo together.
        CompoundCommand command = new CompoundCommand();
        command.append(AddCommand.create(domain, owner, UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT, element));
        command.append(SetCommand.create(domain, element, UMLPackage.Literals.NAMED_ELEMENT__NAME, name));
        // If the compound command cannot execute, this throws before anything reaches the command
        // stack, so the owner is left unchanged.
        CommandExecutor.executeOrFail(domain, command);
        // The result is the converter's cached wrapper, which callers cast to the interface they
        // created.
        return ElementConverter.getInstance().toApiElement(element);
    }
}
