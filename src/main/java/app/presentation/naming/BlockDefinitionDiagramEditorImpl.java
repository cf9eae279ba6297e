/*
 * Creates SysML block definition diagrams and places block-family elements on them.
 * createBlockDefinitionDiagram validates its arguments, builds the diagram with a project command,
 * converts it to an API element and stores it with setDiagram. createElementPresentation later
 * reads that stored diagram back through getDiagram, so a diagram must be set before nodes are
 * created. Units and quantity kinds go through a model-presentation command, and the shallowest
 * matching presentation is returned. Enumerations, value types and the block kinds each get a
 * classifier presentation and their own create command, and every rejected input is reported as
 * InvalidEditingException.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.editor.BlockDefinitionDiagramEditor;
import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IBlock;
import com.change_vision.jude.api.inf.model.IBlockDefinitionDiagram;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IConstraintBlock;
import com.change_vision.jude.api.inf.model.IElement;
import com.change_vision.jude.api.inf.model.IEnumeration;
import com.change_vision.jude.api.inf.model.IInterfaceBlock;
import com.change_vision.jude.api.inf.model.INamedElement;
import com.change_vision.jude.api.inf.model.IQuantityKind;
import com.change_vision.jude.api.inf.model.IRequirement;
import com.change_vision.jude.api.inf.model.ITestCase;
import com.change_vision.jude.api.inf.model.IUnit;
import com.change_vision.jude.api.inf.model.IValueType;
import com.change_vision.jude.api.inf.presentation.INodePresentation;

import java.awt.geom.Point2D;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.astah.dd.di.Diagram;
import net.astah.jmodel.ClassifierPresentation;
import net.astah.jmodel.JomtPresentation;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.RectPresentation;
import net.astah.jmodel.UMLDiagram;
import net.astah.jomt.jcontrol.CreateClassifierCommand;
import net.astah.jomt.jcontrol.CreateDiagramFromPrjCommand;
import net.astah.sysml15.sysml.notation.SysMLBlockDefinitionDiagram;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;
import net.astah.sysml15.sysml.ui.control.CreateBlockCommand;
import net.astah.sysml15.sysml.ui.control.CreateConstraintBlockCommand;
import net.astah.sysml15.sysml.ui.control.CreateEnumerationCommand;
import net.astah.sysml15.sysml.ui.control.CreateInterfaceBlockCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLBlockDefinitionDiagramFromPrjCommand;
import net.astah.sysml15.sysml.ui.control.CreateSysMLModelPresentationCommand;
import net.astah.sysml15.sysml.ui.control.CreateValueTypeCommand;
import net.astah.sysml15.sysml.ui.control.b;

import org.eclipse.emf.ecore.EModelElement;

public class BlockDefinitionDiagramEditorImpl extends BaseDiagramEditor implements BlockDefinitionDiagramEditor {

    public IBlockDefinitionDiagram createBlockDefinitionDiagram(
            INamedElement model, String name) throws InvalidEditingException {
        
        // A null model, a null name and, just below, an empty name all give the same
        // parameterError code, so callers cannot tell these cases apart by code.
        if (model == null || name == null) {
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
        if(name.length() == 0){
            throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
        }
        // The base type check and then the block-specific exclusions run here, so an unsuitable
        // owner fails before any command is created.
        validateElementType(model);

        CreateDiagramFromPrjCommand command = new CreateSysMLBlockDefinitionDiagramFromPrjCommand();
        net.astah.golf.model.ProjectModel project = ApplicationHolder.INSTANCE.getProjectContext().model;
        Diagram diagram = null;
        EModelElement modelElement = null;
        
        // The cast requires the API model to be an ElementAdapter. Because it runs outside the
        // try, a ClassCastException from it is not turned into InvalidEditingException.
        modelElement = ((ElementAdapter) model).getUmlElement();
        
        // The command calls run in this fixed order. A TransactionException from any of them, or
        // from setName, becomes badTransaction, and any other exception becomes hasException
        // carrying the original message.
        try {
            command.eJ(false);
            command.bs(modelElement);
            command.o(project);
            diagram = command.bP();
            diagram.setName(name);
        } catch (net.astah.golf.model.TransactionException e) {
            throw new InvalidEditingException("badTransaction", "Transaction should be set.");
        } catch (Exception e) {
            throw new InvalidEditingException("hasException", e.getMessage());
        }
        // The raw diagram is wrapped as an API element and stored as the editor's current diagram,
        // which createElementPresentation later reads through getDiagram.
        IBlockDefinitionDiagram result = (IBlockDefinitionDiagram) ElementConverter
                .getInstance().toApiElement(diagram);
        setDiagram(result);
        return result;
    }

    /**
     * Beyond the base check, any IClass owner must be a plain block. A class that is not an
     * IBlock, or one that is also an interface block, constraint block, value type, quantity kind
     * or unit, is rejected with illegalModelType. Owners that are not IClass at all get only the
     * base check.
     */
    @Override
    protected void validateElementType(INamedElement model)
            throws InvalidEditingException {
        super.validateElementType(model);
        if(model instanceof IClass &&
                (!(model instanceof IBlock)
                || model instanceof IInterfaceBlock
                || model instanceof IConstraintBlock 
                || model instanceof IValueType
                || model instanceof IQuantityKind
                || model instanceof IUnit)){
            throw new InvalidEditingException("illegalModelType","Please check the model type.");
        }
    };

    /**
     * This override adds no checks of its own and leaves argument handling to BaseDiagramEditor.
     */
    @Override
    public INodePresentation createNodePresentation(IElement model,
            INodePresentation parent, Point2D p) throws InvalidEditingException {
        
        return super.createNodePresentation(model, parent, p);
    }

    @Override
    protected JomtPresentation createElementPresentation(IElement model,
            INodePresentation parentPresentation, Point2D point) throws InvalidEditingException {
        // Requirements and test cases are refused outright on this diagram, before the current
        // diagram is even read.
        if (model instanceof IRequirement || model instanceof ITestCase)  {
            throw new InvalidEditingException("parameterError",
                    "Parameter should be set correctly.");
        }
        // The current diagram must be a DiagramBase wrapping a raw Diagram, namely the one stored
        // through setDiagram.
        Diagram diagram = (Diagram) ((DiagramBase) getDiagram()).getUmlElement();
        
        // Units and quantity kinds do not use the classifier commands below; they take a separate
        // path and return early.
        if (model instanceof IUnit || model instanceof IQuantityKind)  {
            RectPresentation parent = null;
            // A parent whose presentation is not a RectPresentation is dropped silently, so the
            // call proceeds as if no parent had been given.
            if (parentPresentation != null) {
                Presentation pre = ((PresentationWrapper) parentPresentation).getPresentation();
                if (pre instanceof RectPresentation) {
                    parent = (RectPresentation) pre;
                }
            }
            EModelElement element = ((ElementAdapter) model).getUmlElement();
            
            CreateSysMLModelPresentationCommand command = new CreateSysMLModelPresentationCommand();
            // The command takes a set of model elements, so a one-element set asks for exactly
            // this unit or quantity kind.
            Set<EModelElement> set = new HashSet<>();
            set.add(element);
            command.ae(set);
            command.d((SysMLBlockDefinitionDiagram)diagram);
            command.p(new net.astah.golf.geom2D.e(point.getX(), point.getY()));
            command.k(parent);
            command.eV(false);
            command.execute();
            // The returned list may also hold presentations of other elements, so only those whose
            // model element is this same object are considered.
            List<Presentation> pres = command.asc();
            JomtPresentation result = null;
            // keep the created presentation of the element with the smallest depth
            for(Presentation p: pres) {
                if (p.getModelElement() != element) {
                    continue;
                }
                if (!(p instanceof JomtPresentation)) {
                    throw new InvalidEditingException("hasException", "Created presentation is not a JomtPresentation");
                }
                // Because the test is >=, a depth tie keeps the earlier presentation. For example,
                // depths 2, 1, 1 in that order yield the first depth-1 presentation.
                if (result != null && ((JomtPresentation)p).getDepth() >= result.getDepth()) {
                    continue; 
                }
                result = (JomtPresentation)p;
            }

            // If none of the command's presentations refers to this element, the call is reported
            // as a parameter error.
            if (result == null) {
                throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
            }
            return result;
        }
        ClassifierPresentation pre = null;
        CreateClassifierCommand createClassifierCommand = null;
        // Interface blocks and constraint blocks share the factory call used for blocks but get
        // their own create command. They are tested before IBlock, so a model that also matches
        // IBlock takes the earlier branch, and any other kind is refused.
        if (model instanceof IEnumeration) {
            pre = SysMLNotationFactory.lKy.cgo();
            createClassifierCommand = new CreateEnumerationCommand();
        } else if (model instanceof IValueType) {
            pre = SysMLNotationFactory.lKy.cgn();
            createClassifierCommand = new CreateValueTypeCommand();
        } else if (model instanceof IConstraintBlock) {
            pre = SysMLNotationFactory.lKy.cgl();
            createClassifierCommand = new CreateConstraintBlockCommand();
        } else if (model instanceof IInterfaceBlock) {
            pre = SysMLNotationFactory.lKy.cgl();
            createClassifierCommand = new CreateInterfaceBlockCommand();
        } else if (model instanceof IBlock) {
            pre = SysMLNotationFactory.lKy.cgl();
            createClassifierCommand = new CreateBlockCommand();
        } else {
            throw new InvalidEditingException("parameterError",
                    "Parameter should be set correctly.");
        }
        if (diagram instanceof UMLDiagram) {
            b.c(pre, 
                    ((UMLDiagram) diagram).Cv());
        } else {
            net.astah.jomt.jcontrol.e.t(pre);
        }

        // The parent's wrapped presentation must be a JomtPresentation, or the cast fails. With no
        // parent, null is passed explicitly.
        if (parentPresentation != null) {
            createClassifierCommand.D((JomtPresentation) ((PresentationWrapper) parentPresentation).getPresentation());
        } else {
            createClassifierCommand.D(null);
        }
        pre.p(new net.astah.golf.geom2D.e(
                point.getX(), point.getY()));
        
        createClassifierCommand.L(pre);
        createClassifierCommand.d((UMLDiagram)diagram);
        // The model must be a ClassAdapter for this cast to succeed. The namespace element comes
        // from the model itself, not from parentPresentation.
        createClassifierCommand.h(
                ((ClassAdapter)model).getNamespaceElement());
        createClassifierCommand.eG(false);
        createClassifierCommand.execute();
        // The presentation built before execution is returned, rather than anything read back from
        // the command as on the unit and quantity kind path.
        return pre;
    }


}
