// Stand-in for the host (the modelling tool): the presentation of a model.
package net.astah.jmodel;

public class ModelPresentation extends PackagePresentation {
}
