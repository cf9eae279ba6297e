// Stand-in for the host (the modelling tool): the presentation of a package.
package net.astah.jmodel;

public class PackagePresentation extends RectPresentation {
}
