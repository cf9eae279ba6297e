// Stand-in for the host (the modelling tool): the command that creates a diagram in the project.
package net.astah.jomt.jcontrol;

import net.astah.dd.di.Diagram;
import net.astah.golf.model.ProjectModel;
import net.astah.golf.model.TransactionException;
import net.astah.sysml15.sysml.notation.BlockPresentation;
import net.astah.sysml15.sysml.notation.SysMLInternalBlockDiagram;
import net.astah.sysml15.sysml.notation.SysMLNotationFactory;
import net.astah.sysml15.sysml.notation.SysMLParametricDiagram;
import net.astah.sysml15.sysml.ui.control.mode.d;

import org.eclipse.emf.ecore.EModelElement;

public abstract class CreateDiagramFromPrjCommand {
    private boolean interactive = true;
    private EModelElement owner;
    private Diagram diagram;

    protected abstract Diagram createDiagram();

    // interactive mode (open the new diagram in the editor); the stand-in has no editor
    public void eJ(boolean interactive) {
        this.interactive = interactive;
    }

    public void bs(EModelElement owner) {
        this.owner = owner;
    }

    public void o(ProjectModel project) {
        if (project == null || project.getDomain() == null) {
            throw new TransactionException("The project can't be edited.");
        }
        diagram = createDiagram();
        diagram.setOwner(owner);
        project.addDiagram(diagram);
        if (diagram instanceof SysMLInternalBlockDiagram || diagram instanceof SysMLParametricDiagram) {
            BlockPresentation frame = SysMLNotationFactory.lKy.cgl();
            frame.setModelElement(owner);
            frame.setDisplayStyle(1);
            diagram.ni().add(frame);
            if (diagram instanceof SysMLParametricDiagram && d.isConstraintBlock(owner)) {
                d.a(frame, (org.eclipse.uml2.uml.Class) owner);
            }
        }
    }

    public Diagram bP() {
        return diagram;
    }
}
