// Stand-in for the host (the modelling tool): API view of the SysML facet of a project.
package com.change_vision.jude.api.inf.model;

public interface ISysmlFacet {
    IModel getProjectModel();
}
