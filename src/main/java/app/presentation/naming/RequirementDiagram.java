/*
 * Wraps a requirement diagram as the API requirement diagram, with no behaviour beyond
 * DiagramBase.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IRequirementDiagram;

import net.astah.dd.di.Diagram;

public class RequirementDiagram extends DiagramBase implements IRequirementDiagram {
    public RequirementDiagram(Diagram diagram) {
        super(diagram);
    }
}
