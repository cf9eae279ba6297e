// Stand-in for the host (the modelling tool): the presentation of an instance specification.
package net.astah.jmodel;

public class InstanceSpecificationPresentation extends RectPresentation {
}
