// Stand-in for the host (the modelling tool): the «InterfaceBlock» stereotype application.
package net.astah.sysml15.sysml.portsandflows;

import net.astah.sysml15.sysml.blocks.Block;

public interface InterfaceBlock extends Block {
}
