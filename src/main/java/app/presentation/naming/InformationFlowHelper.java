/*
 * Static helpers for SysML flows. They recognise item flows by their applied stereotype, move
 * packageable elements into a package, and look up the InterfaceBlock, FlowProperty, FullPort and
 * ProxyPort stereotypes by name from a context element through StereotypeChecks.
 */
package app.presentation.naming;

import net.astah.sysml15.sysml.portsandflows.ItemFlow;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InformationFlow;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Stereotype;

public class InformationFlowHelper {

    public static boolean isItemFlow(InformationFlow flow) {
        return StereotypeChecks.hasStereotype(flow, ItemFlow.class);
    }

    // moves the element (an item flow, an abstraction) into the package, unless it is there already
    public static void placeInPackage(PackageableElement element, org.eclipse.uml2.uml.Package pkg) {
        // A null package leaves the element where it is. Adding to the containment list
        // packagedElements also detaches the element from its former owner.
        if (pkg != null && element.getOwner() != pkg) {
            pkg.getPackagedElements().add(element);
        }
    }

    public static Stereotype getInterfaceBlockStereotype(Namespace context) {
        return StereotypeChecks.findStereotype(context, "InterfaceBlock");
    }

    public static Stereotype getFlowPropertyStereotype(Namespace context) {
        return StereotypeChecks.findStereotype(context, "FlowProperty");
    }

    public static Stereotype getFullPortStereotype(Element context) {
        return StereotypeChecks.findStereotype(context, "FullPort");
    }

    public static Stereotype getProxyPortStereotype(Element context) {
        return StereotypeChecks.findStereotype(context, "ProxyPort");
    }
}
