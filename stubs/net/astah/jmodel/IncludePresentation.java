// Stand-in for the host (the modelling tool): the presentation of an include.
package net.astah.jmodel;

public class IncludePresentation extends BinaryRelationPresentation {
}
