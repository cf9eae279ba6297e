// Stand-in for the host (the modelling tool): the factory of SysML presentations.
package net.astah.sysml15.sysml.notation;

import net.astah.jmodel.BinaryRelationPresentation;
import net.astah.jmodel.ClassifierPresentation;
import net.astah.jmodel.ConnectorPresentation;

public interface SysMLNotationFactory {
    SysMLNotationFactory lKy = new SysMLNotationFactory() {
    };

    default RequirementPresentation cgj() {
        return new RequirementPresentation();
    }

    default TestCasePresentation cgp() {
        return new TestCasePresentation();
    }

    // an enumeration
    default ClassifierPresentation cgo() {
        return new ClassifierPresentation();
    }

    // a value type
    default ClassifierPresentation cgn() {
        return new ClassifierPresentation();
    }

    default BlockPresentation cgl() {
        return new BlockPresentation();
    }

    // an item flow, drawn on its connector
    default BinaryRelationPresentation cgr() {
        return new ConnectorPresentation();
    }

    // a part on an internal block diagram
    default PartPresentation cgu() {
        return new PartPresentation();
    }

    // a part on a parametric diagram
    default PartPresentation cgs() {
        return new PartPresentation();
    }
}
