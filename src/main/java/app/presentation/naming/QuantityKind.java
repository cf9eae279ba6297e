/*
 * Wraps an InstanceSpecification as a quantity kind. Symbol and definition URI are stored as slot
 * values under the feature names "symbol" and "definitionURI", read and written through
 * InstanceBase's slot helpers.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IClass;
import com.change_vision.jude.api.inf.model.IQuantityKind;

import org.eclipse.uml2.uml.InstanceSpecification;

public class QuantityKind extends InstanceBase implements IQuantityKind {
    public QuantityKind(InstanceSpecification spec) {
        super(spec);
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
    public void setDefinitionURI(String definitionURI)
            throws InvalidEditingException {
        setSlotValue("definitionURI", definitionURI);
    }

    @Override
    public void setClassifier(IClass type) throws InvalidEditingException {
        // Always throws the unchecked UnsupportedOperationException, not InvalidEditingException,
        // so a caller catching only the declared exception will not catch it.
        throw new UnsupportedOperationException(
                "Cannot set classifier to IUnit or IQuantityKind");
    }
}
