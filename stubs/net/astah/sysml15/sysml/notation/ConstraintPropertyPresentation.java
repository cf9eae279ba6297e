// Stand-in for the host (the modelling tool): the presentation of a constraint property.
package net.astah.sysml15.sysml.notation;

public class ConstraintPropertyPresentation extends PartPresentation {
}
