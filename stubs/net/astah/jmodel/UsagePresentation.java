// Stand-in for the host (the modelling tool): the presentation of a usage.
package net.astah.jmodel;

public class UsagePresentation extends DependencyPresentation {
}
