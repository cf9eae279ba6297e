// Stand-in for the host (the modelling tool): a rectangular node presentation.
package net.astah.jmodel;

public class RectPresentation extends JomtPresentation {
}
