/*
 * Creates SysML requirement diagrams and places requirement and test case presentations on them,
 * passing other elements to the inherited diagram editor. createRequirementDiagram validates the
 * owner, runs the creation command, names the diagram and stores it as the editor's diagram.
 * createElementPresentation then reads that diagram through getDiagram() and builds each
 * presentation with a matching creation command.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.RequirementDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IRequirement;
import com.change_vision.jude.api.inf.model.IRequirementDiagram;
import com.change_vision.jude.api.inf.model.ITestCase;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

import java.awt.geom.Point2D;

import net.astah.dd.di.Diagram;
import net.astah.jmodel.ClassifierPresentation;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.PackagePresentation;
import net.astah.jmodel.UMLDiagram;
import net.astah.sysml15.sysml.notation.RequirementPresentation;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;
import net.astah.sysml15.sysml.notation.TestCasePresentation;
import net.astah.sysml15.sysml.ui.control.CreateRequirementCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLRequirementDiagramFromPrjCommand;
import net.astah.sysml15.sysml.ui.control.CreateTestCaseCommand;
import net.astah.sysml15.sysml.ui.control.b;

import org.eclipse.uml2.uml.NamedElement;

/**
 * This class implements the RequirementDiagramEditor based on Eclipse UML2 Model.
 */
public class SysMLRequirementDiagramEditor extends BaseDiagramEditor implements RequirementDiagramEditor {
    
    /**
     * Owner and name must both be non-null; the owner is then validated and cast to BlockElement
     * to reach its UML element. A transaction failure becomes badTransaction, and any other
     * exception becomes hasException with the original message.
     */
    @Override
    public IRequirementDiagram createRequirementDiagram(INamedElement projectData, String name)
            throws InvalidEditingException {
        EditingDomainUtil.checkNotNull(projectData, "parameterError", "Parameter should be set correctly.");
        EditingDomainUtil.checkNotNull(name, "parameterError", "Parameter should be set correctly.");
        
        validateElementType(projectData);
        
        NamedElement umlElement = (NamedElement) ((BlockElement) projectData).getUmlElement();
        CreateSysMLRequirementDiagramFromPrjCommand createRequirementDiagramCommand = new CreateSysMLRequirementDiagramFromPrjCommand();
        net.astah.golf.model.ProjectModel prj = ApplicationHolder.INSTANCE.getProjectContext().model;
        Diagram diagram = null;
        try {
            createRequirementDiagramCommand.eJ(false);
            createRequirementDiagramCommand.bs(umlElement);
            createRequirementDiagramCommand.o(prj);
            diagram = createRequirementDiagramCommand.bP();
            diagram.setName(name);
        } catch (net.astah.golf.model.TransactionException e) {
            throw new InvalidEditingException( "badTransaction", "Transaction should be set.");
        } catch ( Exception e ) {
            throw new InvalidEditingException( "hasException", e.getMessage() );
        }
        IRequirementDiagram result = (IRequirementDiagram) ElementConverter.getInstance().toApiElement(diagram);
        // Later presentation calls use this diagram through getDiagram().
        setDiagram( result );
        return result;
    }

    /**
     * Adds one rule to the base checks: a class owner is accepted only if it is a requirement,
     * while non-class elements pass on the base rules alone.
     */
    @Override
    protected void validateElementType(INamedElement element) throws InvalidEditingException {
        super.validateElementType(element);
        
        if(element instanceof IClass) {
            if(!(element instanceof IRequirement)) {
                throw new InvalidEditingException( "illegalModelType", "Please check the model type.");
            }
        }
    }

    /**
     * Requirements and test cases each get a new SysML presentation placed at point2d and a
     * creation command to add it. The parent node, if given, is unwrapped to its underlying
     * presentation, and null is passed when there is none. Any other element is handled by the
     * base editor.
     */
    @Override
    protected JomtPresentation createElementPresentation(IElement modelElement, INodePresentation parent, Point2D point2d)
            throws InvalidEditingException {
        Diagram diagram = ((Diagram) ((DiagramBase) getDiagram()).getUmlElement());
        JomtPresentation presentation = null;
        if (modelElement instanceof IRequirement) {
            RequirementPresentation classPresentation = SysMLNotationFactory.lKy.cgj();
            CreateRequirementCommand command = new CreateRequirementCommand();
            // Which preparation call runs depends on whether the diagram is a UMLDiagram; both act
            // on the new presentation before the command executes.
            if (diagram instanceof UMLDiagram) {
                b.c(classPresentation,
                        ((UMLDiagram) diagram).Cv());
            } else {
                net.astah.jomt.jcontrol.e.t(classPresentation);
            }
            if (parent != null) {
                command.D((JomtPresentation) ((PresentationWrapper) parent).getPresentation());
            } else {
                command.D(null);
            }

            classPresentation.p(new net.astah.golf.geom2D.e(point2d.getX(), point2d.getY()));
            command.L(classPresentation);
            command.d((UMLDiagram) diagram);
            command.h(((ClassAdapter) modelElement).getNamespaceElement());
            command.eG(false);
            command.execute();
            presentation = classPresentation;
        } else if(modelElement instanceof ITestCase) {
            JomtPresentation testCasePresentation = SysMLNotationFactory.lKy.cgp();
            CreateTestCaseCommand command = new CreateTestCaseCommand();
            if (!(diagram instanceof UMLDiagram)) {
                net.astah.jomt.jcontrol.e.t((ClassifierPresentation) testCasePresentation);
            }
            if (parent != null) {
                command.h((PackagePresentation) ((PresentationWrapper) parent).getPresentation());
            } else {
                command.h(null);
            }
            testCasePresentation.p(new net.astah.golf.geom2D.e(point2d.getX(), point2d.getY()));
            command.d((TestCasePresentation) testCasePresentation);
            command.d((UMLDiagram) diagram);
            command.A((NamedElement) ((TestCaseImpl)modelElement).getUmlElement());
            command.eG(false);
            command.execute();
            presentation = testCasePresentation;
        } else {
            presentation = super.createElementPresentation(modelElement, parent, point2d);
        }
        return presentation;
    }
}
