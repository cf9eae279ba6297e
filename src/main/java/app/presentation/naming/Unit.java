/*
 * Wraps an InstanceSpecification as a measurement unit. Symbol, definition URI and description are
 * kept as slot values under those feature names, using the same slot helpers and the same "symbol"
 * and "definitionURI" keys as QuantityKind. The link to a quantity kind cannot be read or written,
 * and neither can the classifier.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IQuantityKind;
import com.change_vision.jude.api.inf.model.IUnit;

import org.eclipse.uml2.uml.InstanceSpecification;

public class Unit extends InstanceBase implements IUnit {
    public Unit(InstanceSpecification spec) {
        super(spec);
    }

    @Override
    public IQuantityKind getQuantityKind() {
        // Both quantity-kind accessors throw UnsupportedOperationException, so callers must not
        // expect a quantity kind from a unit.
        throw new UnsupportedOperationException("getQuantityKind is not supported");
    }

    @Override
    public void setQuantityKind(IQuantityKind quantityKind) throws InvalidEditingException {
        throw new UnsupportedOperationException("setQuantityKind is not supported");
    }

    @Override
    public String getSymbol() {
        return getSlotValue("symbol");
    }

    @Override
    public void setSymbol(String symbol) throws InvalidEditingException {
        setSlotValue("symbol", symbol);
    }

    @Override
    public String getDefinitionURI() {
        return getSlotValue("definitionURI");
    }

    @Override
    public void setDefinitionURI(String definitionURI) throws InvalidEditingException {
        setSlotValue("definitionURI", definitionURI);
    }

    @Override
    public String getDescription() {
        // Unlike QuantityKind, a unit also carries a description slot.
        return getSlotValue("description");
    }

    @Override
    public void setDescription(String description) throws InvalidEditingException {
        setSlotValue("description", description);
    }

    @Override
    public void setClassifier(IClass type) throws InvalidEditingException {
        throw new UnsupportedOperationException("Cannot set classifier to IUnit or IQuantityKind");
    }
}
