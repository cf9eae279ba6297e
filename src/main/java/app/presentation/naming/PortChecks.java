/*
 * Tells full ports from proxy ports by looking up the applied SysML stereotype by its qualified
 * name.
 */
package app.presentation.naming;

import org.eclipse.uml2.uml.Port;

public class PortChecks {

    public static boolean isFullPort(Port port) {
        return port.getAppliedStereotype("SysML::FullPort") != null;
    }

    public static boolean isProxyPort(Port port) {
        return port.getAppliedStereotype("SysML::ProxyPort") != null;
    }
}
