// Stand-in for the host (the modelling tool): the presentation of a realization.
package net.astah.jmodel;

public class RealizationPresentation extends DependencyPresentation {
}
