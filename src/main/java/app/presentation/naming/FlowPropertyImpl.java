/*
 * Presents a UML property or port as an API flow property. Its direction is read from and written
 * to the FlowProperty stereotype application on the underlying property. The three getters compare
 * that direction with IN, OUT and INOUT, so at most one of them is true. The three setters first
 * check the property's editing domain and only then change the stereotype value.
 */
package app.presentation.naming;

import com.change_vision.jude.api.inf.exception.InvalidEditingException;
import com.change_vision.jude.api.inf.model.IFlowProperty;

import net.astah.sysml15.sysml.portsandflows.FlowDirection;
import net.astah.sysml15.sysml.portsandflows.FlowProperty;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.util.UMLUtil;

public class FlowPropertyImpl extends AttributeWrapper implements IFlowProperty {
	public FlowPropertyImpl(Port port) {
		super(port);
	}

	public FlowPropertyImpl(Property property) {
		super(property);
	}

	@Override
	public boolean isDirectionIn() {
		// Requires the FlowProperty stereotype to be applied to the property, since the direction
		// is read straight from the application object.
		return UMLUtil.getStereotypeApplication(getProperty(), FlowProperty.class).getDirection() == FlowDirection.IN;
	}

	@Override
	public boolean isDirectionOut() {
		return UMLUtil.getStereotypeApplication(getProperty(), FlowProperty.class).getDirection() == FlowDirection.OUT;
	}

	@Override
	public boolean isDirectionInOut() {
		return UMLUtil.getStereotypeApplication(getProperty(), FlowProperty.class).getDirection() == FlowDirection.INOUT;
	}

	@Override
	public void setDirectionIn() throws InvalidEditingException {
		// The editing-domain check runs before the write in all three setters, so a failing check
		// leaves the direction unchanged.
		EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(getProperty()));
		UMLUtil.getStereotypeApplication(getProperty(), FlowProperty.class).setDirection(FlowDirection.IN);
	}

	@Override
	public void setDirectionOut() throws InvalidEditingException {
		EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(getProperty()));
		UMLUtil.getStereotypeApplication(getProperty(), FlowProperty.class).setDirection(FlowDirection.OUT);
	}

	@Override
	public void setDirectionInOut() throws InvalidEditingException {
		EditingDomainUtil.checkEditingDomain(AdapterFactoryEditingDomain.getEditingDomainFor(getProperty()));
		UMLUtil.getStereotypeApplication(getProperty(), FlowProperty.class).setDirection(FlowDirection.INOUT);
	}
}
