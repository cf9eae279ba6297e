// Stand-in for the host (the modelling tool): the presentation of a generalization.
package net.astah.jmodel;

public class GeneralizationPresentation extends BinaryRelationPresentation {
}
