// Stand-in for the host (the modelling tool): the presentation of an association.
package net.astah.jmodel;

public class AssociationPresentation extends BinaryRelationPresentation {
}
