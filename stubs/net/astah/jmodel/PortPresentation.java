// Stand-in for the host (the modelling tool): the presentation of a port.
package net.astah.jmodel;

public class PortPresentation extends RectPresentation {
}
