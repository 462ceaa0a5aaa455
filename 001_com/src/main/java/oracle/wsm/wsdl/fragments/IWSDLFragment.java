package oracle.wsm.wsdl.fragments;

/**
 * A WSDL component named by a fragment identifier, "namespace#wsdl.kind(path)", such as
 * "http://example#wsdl.endpoint(Service/Port)".
 */
public interface IWSDLFragment {
  /** The target namespace of the WSDL. */
  String getNamespace();

  /** The identifier as text. */
  String getFragment();
}
