/*
 * Walks every attachment of the policy set and resolves each of its subjects to a WSDL port. For
 * each enabled reference whose URI names a policy of the set, it builds a wsp:Policy DOM element
 * from that policy's assertions and a wsp:PolicyReference pointing at it. The policy goes into the
 * definition's extensibility elements and the reference into the port's binding, each only when no
 * element with the same id or URI is there yet, so one policy used by many ports appears once. One
 * flag, computed from the context, drives both the assertion filter and the Oracle attributes.
 */
package oracle.wsm.advertisement;

import java.util.List;
import java.util.Map;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.impl.AbstractCompositeAssertion;
import oracle.wsm.policy.model.impl.SimpleAssertion;
import oracle.wsm.wsdl.fragments.EndPointFragment;
import oracle.wsm.wsdl.fragments.IWSDLFragment;
import oracle.wsm.wsdl.fragments.WSDLFragmentUtil;
import oracle.wsm.wsdl.fragments.WSDLUtils;
import oracle.wsm.xml.XMLUtils;

/**
 * Advertises policies in WSDL: every policy an attachment of the set attaches to an endpoint
 * subject ("namespace#wsdl.endpoint(service/port)") is added to the definitions as a wsp:Policy and
 * referenced from the binding of that port.
 * <p>
 * The context key "advertLevel" decides what is advertised: "INTEROP" (the default) advertises the
 * assertions of standard namespaces only, leaving out Oracle assertions; "ORACLE" advertises every
 * assertion and marks the policy with its Oracle attributes (Name, orawsp:category,
 * orawsp:attachTo). Configuration bindings are never advertised. A policy with nothing to
 * advertise is left out.
 */
public class AdvertisementEngine {
  /**
   * Matched as a prefix of an assertion's namespace URI, so any namespace under it counts as
   * Oracle.
   */
  private static final String ORACLE_NAMESPACES = "http://schemas.oracle.com/";
  /**
   * The namespace DOM requires for the xmlns: attributes that declare prefixes.
   */
  private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

  /** Adds the advertisements to the definition and returns it. */
  public Definition advertisePolicySet(Definition definition, IPolicySet policySet, Map<String, String> context)
    throws ParserConfigurationException {
    // A null context, a missing key, or any value other than exactly ORACLE gives the interop
    // level.
    boolean oracleLevel = context != null && "ORACLE".equals(context.get("advertLevel"));
    for (IPolicyAttachment attachment : policySet.getPolicyAttachments()) {
      for (IPolicySubject subject : attachment.getPolicySubjectsObj()) {
        Port port = portOf(definition, subject.getResourcePattern());
        // Subjects that resolve to no port, or to a port without a binding, are skipped because
        // there is nowhere to put the reference.
        if (port == null || port.getBinding() == null) {
          continue;
        }
        for (IPolicyReference ref : attachment.getPolicyReferences()) {
          // A reference matches the policy whose name equals its URI exactly; a URI with no such
          // policy in the set adds nothing.
          IPolicy policy = find(policySet, ref.getPolicyURI());
          if (policy != null && ref.isEnabled()) {
            advertise(definition, port.getBinding(), policy, oracleLevel);
          }
        }
      }
    }
    // Returns the same instance that was passed in, now changed in place.
    return definition;
  }

  private static Port portOf(Definition definition, String resourcePattern) {
    try {
      // Patterns that fail to parse raise IllegalArgumentException and, like fragments of any
      // non-endpoint kind, yield no port.
      IWSDLFragment fragment = WSDLFragmentUtil.parse(resourcePattern);
      return fragment instanceof EndPointFragment ? WSDLUtils.getWSDLPort(definition, (EndPointFragment) fragment) : null;
    } catch (IllegalArgumentException notAnEndpoint) {
      return null;
    }
  }

  /**
   * Returns the first policy in set order whose name equals uri; a policy with a null name never
   * matches.
   */
  private static IPolicy find(IPolicySet policySet, String uri) {
    for (IPolicy p : policySet.getPolicies()) {
      if (p.getPolicyName() != null && p.getPolicyName().equals(uri)) {
        return p;
      }
    }
    return null;
  }

  /**
   * Builds an id from the policy name by turning each character other than a letter, digit,
   * underscore, hyphen or dot into an underscore. It then prefixes an underscore when the result
   * starts with anything but a letter or underscore. For example, "oracle/wss11_saml" gives
   * "oracle_wss11_saml" and "1-x" gives "_1-x". A null name becomes "null" through String.valueOf.
   */
  private static String idOf(String name) {
    StringBuilder sb = new StringBuilder();
    for (char c : String.valueOf(name).toCharArray()) {
      sb.append(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' ? c : '_');
    }
    return Character.isLetter(sb.charAt(0)) || sb.charAt(0) == '_' ? sb.toString() : "_" + sb;
  }

  private void advertise(Definition definition, Binding binding, IPolicy policy, boolean oracleLevel)
    throws ParserConfigurationException {
    // Each policy gets its own document, whose root is the wsp:Policy element handed to the WSDL
    // model.
    Document doc = XMLUtils.getEmptyDocument(true);
    Element p = doc.createElementNS(PolicyConstants.WSP_NS, "wsp:Policy");
    p.setAttributeNS(XMLNS, "xmlns:wsp", PolicyConstants.WSP_NS);
    p.setAttributeNS(XMLNS, "xmlns:wsu", PolicyConstants.WSU_NS);
    // The same id serves as wsu:Id here and, with a leading #, as the reference URI, so both
    // duplicate checks below key on it.
    String id = idOf(policy.getPolicyName());
    p.setAttributeNS(PolicyConstants.WSU_NS, "wsu:Id", id);
    if (oracleLevel) {
      p.setAttributeNS(XMLNS, "xmlns:orawsp", PolicyConstants.ORAWSP_NS);
      p.setAttributeNS(null, "Name", policy.getPolicyName());
      if (policy.getCategory() != null) {
        p.setAttributeNS(PolicyConstants.ORAWSP_NS, "orawsp:category", policy.getCategory());
      }
      if (policy.getAttachTo() != null) {
        p.setAttributeNS(PolicyConstants.ORAWSP_NS, "orawsp:attachTo", policy.getAttachTo());
      }
    }
    doc.appendChild(p);
    // Counts the assertions that survive filtering. If none do, for example when a policy holds
    // only Oracle assertions at the interop level, the method returns and leaves both the
    // definition and the binding untouched.
    boolean any = false;
    for (IAssertion a : policy.getAssertions()) {
      Element e = advertised(a, doc, oracleLevel);
      if (e != null) {
        p.appendChild(e);
        any = true;
      }
    }
    if (!any) {
      return;
    }
    UnknownExtensibilityElement policyElement = new UnknownExtensibilityElement();
    policyElement.setElementType(new QName(PolicyConstants.WSP_NS, "Policy"));
    policyElement.setElement(p);
    // An earlier port or attachment may already have added this policy; in that case only the
    // reference is added.
    if (!contains(definition.getExtensibilityElements(), "Policy", PolicyConstants.WSU_NS, "Id", id)) {
      definition.addExtensibilityElement(policyElement);
    }

    Element r = doc.createElementNS(PolicyConstants.WSP_NS, "wsp:PolicyReference");
    r.setAttributeNS(XMLNS, "xmlns:wsp", PolicyConstants.WSP_NS);
    r.setAttributeNS(null, "URI", "#" + id);
    UnknownExtensibilityElement reference = new UnknownExtensibilityElement();
    reference.setElementType(new QName(PolicyConstants.WSP_NS, "PolicyReference"));
    reference.setElement(r);
    // Without this check, ports sharing one binding, or a policy attached twice, would repeat the
    // reference.
    if (!contains(binding.getExtensibilityElements(), "PolicyReference", null, "URI", "#" + id)) {
      binding.addExtensibilityElement(reference);
    }
  }

  /** Whether a wsp element of the given local name carries the given attribute value. */
  private static boolean contains(List<?> elements, String localName, String attrNs, String attr, String value) {
    // Only UnknownExtensibilityElement entries that wrap a wsp-namespace element of the given
    // local name are compared; other entries are passed over.
    for (Object o : elements) {
      if (o instanceof UnknownExtensibilityElement) {
        Element e = ((UnknownExtensibilityElement) o).getElement();
        if (e != null && PolicyConstants.WSP_NS.equals(e.getNamespaceURI()) && localName.equals(e.getLocalName())
            && value.equals(e.getAttributeNS(attrNs, attr))) {
          return true;
        }
      }
    }
    return false;
  }

  /** The assertion as advertised, or null when nothing of it is. */
  private Element advertised(IAssertion a, Document doc, boolean oracleLevel) {
    // A composite keeps its local name but is always placed in the wsp namespace. It is kept only
    // when at least one child survives, so the recursion prunes branches emptied at any depth: a
    // nested composite holding only Oracle assertions becomes null at the interop level, and so
    // may its parent.
    if (a instanceof AbstractCompositeAssertion) {
      Element composite = doc.createElementNS(PolicyConstants.WSP_NS, "wsp:" + a.getQName().getLocalPart());
      boolean any = false;
      for (IAssertion child : ((AbstractCompositeAssertion) a).getAssertions()) {
        Element e = advertised(child, doc, oracleLevel);
        if (e != null) {
          composite.appendChild(e);
          any = true;
        }
      }
      return any ? composite : null;
    }
    if (a instanceof SimpleAssertion) {
      // At the interop level an assertion is dropped when its namespace URI starts with the Oracle
      // prefix; at the Oracle level every simple assertion is serialized into doc.
      if (!oracleLevel && a.getQName().getNamespaceURI().startsWith(ORACLE_NAMESPACES)) {
        return null;
      }
      return ((SimpleAssertion) a).toElement(doc);
    }
    // Assertions that are neither composite nor simple are never advertised.
    return null;
  }
}
