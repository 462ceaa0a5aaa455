package oracle.wsm.wsdl.fragments;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;

/** Finds the WSDL components fragment identifiers name. */
public class WSDLUtils {

  /** The port of the endpoint, or null when the WSDL has no such service or port. */
  public static Port getWSDLPort(Definition definition, EndPointFragment endpoint) {
    if (definition == null || endpoint == null) {
      return null;
    }
    // Matches by qualified name, so the endpoint namespace must equal the WSDL target namespace.
    // The port is matched by local name only.
    Service service = definition.getService(endpoint.getServiceName());
    if (service == null) {
      return null;
    }
    return service.getPort(endpoint.getPortName());
  }
}
