/*
 * Holds the namespace, service name and port name of a WSDL endpoint and rebuilds its fragment
 * identifier. Namespace "urn:a", service "Svc" and port "Port" give
 * "urn:a#wsdl.endpoint(Svc/Port)".
 */
package oracle.wsm.wsdl.fragments;

import javax.xml.namespace.QName;

/** An endpoint: a port of a service, "namespace#wsdl.endpoint(service/port)". */
public class EndPointFragment implements IWSDLFragment {
  private final String namespace;
  private final String serviceName;
  private final String portName;

  public EndPointFragment(String namespace, String serviceName, String portName) {
    this.namespace = namespace;
    this.serviceName = serviceName;
    this.portName = portName;
  }

  public String getNamespace() {
    return namespace;
  }

  public QName getServiceName() {
    // Built anew on each call; WSDLUtils looks the service up with this QName.
    return new QName(namespace, serviceName);
  }

  public String getPortName() {
    return portName;
  }

  public String getFragment() {
    return namespace + "#wsdl.endpoint(" + serviceName + "/" + portName + ")";
  }

  public String toString() {
    return getFragment();
  }
}
