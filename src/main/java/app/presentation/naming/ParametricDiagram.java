/*
 * Wraps a SysML parametric diagram as the API parametric diagram, adding nothing to DiagramBase.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IParametricDiagram;

import net.astah.sysml15.sysml.notation.SysMLParametricDiagram;

public class ParametricDiagram extends DiagramBase implements IParametricDiagram {
    public ParametricDiagram(SysMLParametricDiagram diagram) {
        super(diagram);
    }
}
