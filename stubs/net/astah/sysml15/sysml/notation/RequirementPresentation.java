// Stand-in for the host (the modelling tool): the presentation of a requirement.
package net.astah.sysml15.sysml.notation;

import net.astah.jmodel.ClassifierPresentation;

public class RequirementPresentation extends ClassifierPresentation {
}
