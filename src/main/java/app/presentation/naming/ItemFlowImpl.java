/*
 * Presents a UML information flow as an API item flow whose item property is stored on the
 * ItemFlow stereotype application. Reads and writes of that feature go through CommandExecutor. A
 * new value is accepted only if it is null or one of the properties that ItemFlowPropertyUtil
 * lists for this flow.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IAttribute;
import com.change_vision.jude.api.inf.model.IItemFlow;

import java.util.Collection;

import net.astah.sysml15.sysml.portsandflows.ItemFlow;
import net.astah.sysml15.sysml.portsandflows.PortsAndFlowsPackage;

import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.util.UMLUtil;

public class ItemFlowImpl extends InformationFlowBase implements IItemFlow {
	public ItemFlowImpl(InformationFlow element) {
		super(element);
	}

	@Override
	public IAttribute getItemProperty() {
		InformationFlow entity = getInformationFlow();
		// getValue receives the stereotype object, the item-property feature and the expected
		// IAttribute type.
		return (IAttribute) CommandExecutor.getValue(UMLUtil.getStereotypeApplication(entity, ItemFlow.class),
				PortsAndFlowsPackage.Literals.ITEM_FLOW__ITEM_PROPERTY, IAttribute.class);
	}

	@Override
	public void setItemProperty(IAttribute attribute) throws InvalidEditingException {
		InformationFlow entity = getInformationFlow();

		ItemFlow itemFlow = UMLUtil.getStereotypeApplication(entity, ItemFlow.class);
		// null is available
		if (attribute != null) {
			final Collection itemProperties = ItemFlowPropertyUtil.getProperties(itemFlow);
			// The API attribute is turned back into its UML property before the membership test.
			// One not in the list raises InvalidEditingException, and nothing is written.
			if (!itemProperties.contains(EditingDomainUtil.toUmlElement(attribute, Property.class))) {
				throw new InvalidEditingException("parameterError", "Parameter should be set correctly.");
			}
		}

		// A null attribute skips the check and is written as is.
		CommandExecutor.setValue(itemFlow, PortsAndFlowsPackage.Literals.ITEM_FLOW__ITEM_PROPERTY, attribute);
	}
}
