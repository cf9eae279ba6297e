// Stand-in for the host (the modelling tool): a facet of the project (e.g. SysML).
package net.astah.project;

public interface Facet {
    String getSymbolicName();
}
