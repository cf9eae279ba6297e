// Stand-in for the host (the modelling tool): the presentation of a diagram frame.
package net.astah.jmodel;

public class FramePresentation extends RectPresentation {
}
