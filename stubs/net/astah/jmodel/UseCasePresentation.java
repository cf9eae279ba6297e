// Stand-in for the host (the modelling tool): the presentation of a use case.
package net.astah.jmodel;

public class UseCasePresentation extends ClassifierPresentation {
}
