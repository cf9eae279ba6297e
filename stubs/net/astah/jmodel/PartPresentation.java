// Stand-in for the host (the modelling tool): the presentation of a part.
package net.astah.jmodel;

public class PartPresentation extends ClassifierPresentation {
}
