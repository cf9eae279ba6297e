/*
 * Maps a presentation's model element to a SysML type name such as Block, ValueType or Unit, and
 * hands anything unmatched to the DefaultTypeNamer instance. One shared instance is created
 * eagerly, with its delegate fixed at construction, and typeName keeps no per-call state. The
 * checks run in a fixed order and the first match wins.
 */
package app.presentation.naming;

import net.astah.jmodel.Presentation;
import net.astah.sysml15.sysml.blocks.Block;
import net.astah.sysml15.sysml.blocks.ValueType;
import net.astah.sysml15.sysml.constraintblocks.ConstraintBlock;
import net.astah.sysml15.sysml.portsandflows.InterfaceBlock;
import net.astah.sysml15.sysml.requirements.Requirement;
import net.astah.sysml15.sysml.requirements.TestCase;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.InstanceSpecification;

public class ElementTypeNamer extends PresentationNamer{
    /**
     * This instance is built eagerly and exposed both directly and through getInstance; the
     * private constructor keeps it the only instance.
     */
    public static final ElementTypeNamer instance = new ElementTypeNamer();
    private PresentationNamer delegate = DefaultTypeNamer.getInstance();

    private ElementTypeNamer() {}
    public static PresentationNamer getInstance() {
        return instance;
    }


    // SysML types are resolved here, everything else falls back to the default namer
    @Override
    public String typeName(Presentation presentation) {
        // A null model element fails every instanceof test below and so falls through to the
        // delegate.
        EObject object = presentation.getModelElement();
        if (object instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(object, Requirement.class)) {
            return "Requirement";
        }
        if (object instanceof Behavior && StereotypeChecks.hasStereotype(object, TestCase.class)) {
            return "TestCase";
        }
        // InterfaceBlock and ConstraintBlock are tested before Block, so a class passing several
        // stereotype checks is named by the first one. For example, a class passing both the
        // InterfaceBlock and Block checks is named InterfaceBlock.
        if (object instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(object, InterfaceBlock.class)) {
            return "InterfaceBlock";
        }
        if (object instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(object, ConstraintBlock.class)) {
            return "ConstraintBlock";
        }
        if (object instanceof org.eclipse.uml2.uml.Class && StereotypeChecks.hasStereotype(object, Block.class)) {
            return "Block";
        }
        if (object instanceof org.eclipse.uml2.uml.DataType && StereotypeChecks.hasStereotype(object, ValueType.class)) {
            return "ValueType";
        }
        // Both instance-specification tests go through MeasurementChecks. An instance passing both
        // is named Unit, because that check comes first.
        if (object instanceof org.eclipse.uml2.uml.InstanceSpecification && MeasurementChecks.isUnit((InstanceSpecification) object)) {
            return "Unit";
        }
        if (object instanceof org.eclipse.uml2.uml.InstanceSpecification && MeasurementChecks.isQuantityKind((InstanceSpecification) object)) {
            return "QuantityKind";
        }

        return delegate.typeName(presentation);
    }
}
