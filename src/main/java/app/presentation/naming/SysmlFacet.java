/*
 * Wraps the SysML facet, and finds its project model as the facet's root element of type IModel.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.model.IModel;
import com.change_vision.jude.api.inf.model.ISysmlFacet;

import net.astah.project.Facet;

public class SysmlFacet extends FacetBase implements ISysmlFacet {
    public SysmlFacet(Facet facet) {
        super(facet);
    }

    @Override
    public IModel getProjectModel() {
        return (IModel) getRootElement(IModel.class);
    }
}
