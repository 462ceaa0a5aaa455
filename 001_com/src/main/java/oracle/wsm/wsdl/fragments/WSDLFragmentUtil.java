/*
 * Turns an endpoint fragment identifier into an EndPointFragment, splitting off the namespace at
 * "#" and the service and port at the first "/" inside the parentheses.
 */
package oracle.wsm.wsdl.fragments;

/** Parses WSDL fragment identifiers. */
public class WSDLFragmentUtil {

  /**
   * The component the identifier names; only endpoints ("wsdl.endpoint(service/port)") are
   * supported. Throws IllegalArgumentException for anything else.
   */
  public static IWSDLFragment parse(String fragment) {
    if (fragment == null) {
      throw new IllegalArgumentException("No WSDL fragment identifier given");
    }
    int hash = fragment.indexOf('#');
    // Without "#" the namespace is empty, and since hash + 1 is 0, the whole text is read as the
    // rest.
    String namespace = hash < 0 ? "" : fragment.substring(0, hash);
    String rest = fragment.substring(hash + 1).trim();
    String prefix = "wsdl.endpoint(";
    if (!rest.startsWith(prefix) || !rest.endsWith(")")) {
      throw new IllegalArgumentException("Not a WSDL endpoint identifier: " + fragment);
    }
    String path = rest.substring(prefix.length(), rest.length() - 1);
    // Only the first slash splits, so "S/P/Q" gives service "S" and port "P/Q"; an empty service
    // or port is rejected.
    int slash = path.indexOf('/');
    if (slash <= 0 || slash == path.length() - 1) {
      throw new IllegalArgumentException("An endpoint identifier needs service/port: " + fragment);
    }
    return new EndPointFragment(namespace, path.substring(0, slash), path.substring(slash + 1));
  }
}
