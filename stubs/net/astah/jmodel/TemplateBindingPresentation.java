// Stand-in for the host (the modelling tool): the presentation of a template binding.
package net.astah.jmodel;

public class TemplateBindingPresentation extends BinaryRelationPresentation {
}
