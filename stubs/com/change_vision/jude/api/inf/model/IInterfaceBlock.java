// Stand-in for the host (the modelling tool): API view of a SysML interface block.
package com.change_vision.jude.api.inf.model;

public interface IInterfaceBlock extends IBlock {
}
