// Stand-in for the host (the modelling tool): the presentation of an extend.
package net.astah.jmodel;

public class ExtendPresentation extends BinaryRelationPresentation {
}
