package oracle.wsm.policy.constants;

/** Namespaces and categories of WSM policies. */
public class PolicyConstants {
  /** WS-Policy namespace of the policies and attachments in the repository. */
  public static final String WSP_NS = "http://schemas.xmlsoap.org/ws/2004/09/policy";

  /** WS-Policy 1.5 namespace, accepted in WSDL. */
  public static final String WSP15_NS = "http://www.w3.org/ns/ws-policy";

  /** Namespace of the Oracle policy attributes and elements. */
  public static final String ORAWSP_NS = "http://schemas.oracle.com/ws/2006/01/policy";

  /** Namespace of the wsu:Id attribute. */
  public static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

  /** The categories a policy belongs to. */
  public enum CATEGORIES_ENUM { security, mtom, wsrm, addressing, management }

  /** The names of CATEGORIES_ENUM, in order. */
  public static final String[] CATEGORIES;

  static {
    // Filled from the enum so the strings follow its names and order; CATEGORIES[0] is "security".
    // A new constant extends the array with no other change.
    CATEGORIES_ENUM[] values = CATEGORIES_ENUM.values();
    CATEGORIES = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      CATEGORIES[i] = values[i].toString();
    }
  }
}
