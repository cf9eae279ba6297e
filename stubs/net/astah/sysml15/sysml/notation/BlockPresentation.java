// Stand-in for the host (the modelling tool): the presentation of a block.
package net.astah.sysml15.sysml.notation;

import net.astah.jmodel.ClassifierPresentation;

public class BlockPresentation extends ClassifierPresentation {
}
