// Stand-in for the host (the modelling tool): the presentation of an instance specification link.
package net.astah.jmodel;

public class InstanceSpecificationLinkPresentation extends BinaryRelationPresentation {
}
