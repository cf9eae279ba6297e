// Stand-in for the host (the modelling tool): the presentation of a connector.
package net.astah.jmodel;

public class ConnectorPresentation extends BinaryRelationPresentation {
}
