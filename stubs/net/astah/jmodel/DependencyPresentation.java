// Stand-in for the host (the modelling tool): the presentation of a dependency.
package net.astah.jmodel;

public class DependencyPresentation extends BinaryRelationPresentation {
}
