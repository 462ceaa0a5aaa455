/*
 * Loads WSDL with policy-aware parsing, then walks the extensibility elements of the definition
 * and its bindings. elements unwraps UnknownExtensibilityElement wrappers into DOM elements, and
 * isWsp recognises Policy and PolicyReference in either WS-Policy namespace. findPolicyElement
 * resolves references against definition-level policies, and the binding lookup parses what it
 * finds into IPolicy objects. Nothing is cached, so each call walks the definition again.
 */
package oracle.wsm.policy.wsdl.util;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policy.wsdl.extensions.PolicyExtensionRegistry;

/**
 * Reads WSDL with its WS-Policy attachments: wsp:Policy given inline in a binding, or top-level
 * wsp:Policy elements that a binding refers to with wsp:PolicyReference URI="#id" (the wsu:Id of
 * the policy) or URI="name" (its Name).
 */
public class WSDLPolicyUtil {
  private static final Logger LOGGER = Logger.getLogger(WSDLPolicyUtil.class.getName());

  /** The WSDL given as its XML text (starting with "<") or as a location (URL or file). */
  public static Definition getWSDL(String wsdlDefinition) throws WSDLException {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    // Verbose output is off and imported documents are not fetched, so a policy that sits only in
    // an imported WSDL is never found by the lookups below.
    reader.setFeature("javax.wsdl.verbose", false);
    reader.setFeature("javax.wsdl.importDocuments", false);
    // This registry makes policy elements arrive as UnknownExtensibilityElement, the one type that
    // elements() keeps.
    reader.setExtensionRegistry(new PolicyExtensionRegistry());
    // After trimming, a leading "<" means inline XML text; anything else, including null, goes to
    // readWSDL as a location.
    if (wsdlDefinition != null && wsdlDefinition.trim().startsWith("<")) {
      try {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed because isWsp compares getLocalName and getNamespaceURI,
        // which a DOM built without it leaves null.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder()
                          .parse(new ByteArrayInputStream(wsdlDefinition.trim().getBytes(StandardCharsets.UTF_8)));
        return reader.readWSDL(null, doc);
      } catch (WSDLException we) {
        throw we;
      } catch (Exception e) {
        throw new WSDLException(WSDLException.PARSER_ERROR, "Cannot parse the WSDL: " + e.getMessage(), e);
      }
    }
    return reader.readWSDL(wsdlDefinition);
  }

  private static boolean isWsp(Element e, String local) {
    return local.equals(e.getLocalName()) &&
           (PolicyConstants.WSP_NS.equals(e.getNamespaceURI()) || PolicyConstants.WSP15_NS.equals(e.getNamespaceURI()));
  }

  /**
   * Returns a fresh mutable list, empty for null input, holding only the wrapped elements whose
   * DOM element is set; isOraWSDL appends to it.
   */
  private static List<Element> elements(List<?> extensibilityElements) {
    List<Element> list = new ArrayList<Element>();
    if (extensibilityElements != null) {
      for (Object o : extensibilityElements) {
        if (o instanceof UnknownExtensibilityElement && ((UnknownExtensibilityElement) o).getElement() != null) {
          list.add(((UnknownExtensibilityElement) o).getElement());
        }
      }
    }
    return list;
  }

  /** The top-level wsp:Policy whose wsu:Id ("#id") or Name the URI gives, or null. */
  public static Element findPolicyElement(Definition def, String uri) {
    if (uri == null) {
      return null;
    }
    // Example: "#p1" and "p1" both become "p1", which matches a Policy whose wsu:Id or Name is p1;
    // the first such Policy in document order wins.
    String id = uri.startsWith("#") ? uri.substring(1) : uri;
    for (Element e : elements(def.getExtensibilityElements())) {
      if (isWsp(e, "Policy")) {
        String wsuId = e.getAttributeNS(PolicyConstants.WSU_NS, "Id");
        if (id.equals(wsuId) || id.equals(e.getAttribute("Name"))) {
          return e;
        }
      }
    }
    return null;
  }

  /** The policies attached to the binding of the port, inline or by reference; unreadable ones are left out. */
  public static List<IPolicy> getPoliciesAttachedToWSDLBinding(Definition def, Port port) {
    List<IPolicy> policies = new ArrayList<IPolicy>();
    // Any missing input yields an empty list rather than an exception.
    if (def == null || port == null || port.getBinding() == null) {
      return policies;
    }
    Binding binding = port.getBinding();
    IPolicyReader reader = PolicySerializerDeSerializerFactory.getPolicyReader(1);
    reader.addParseParameter(IPolicyReader.PARSE_ATTRIBUTES.gracefulParsing, true);
    // Binding elements are handled in document order. An unresolved reference or a policy that
    // fails to parse is only logged at FINE, so the list can be shorter than the number of policy
    // elements.
    for (Element e : elements(binding.getExtensibilityElements())) {
      Element policy = null;
      if (isWsp(e, "Policy")) {
        policy = e;
      } else if (isWsp(e, "PolicyReference")) {
        policy = findPolicyElement(def, e.getAttribute("URI"));
        if (policy == null) {
          LOGGER.fine("Policy reference " + e.getAttribute("URI") + " of binding " + binding.getQName() +
                      " is not resolved in the WSDL");
        }
      }
      if (policy != null) {
        try {
          policies.add(reader.parsePolicy(policy));
        } catch (PolicyParseFailedException ppfe) {
          LOGGER.fine("Policy of binding " + binding.getQName() + " cannot be read: " + ppfe.getMessage());
        }
      }
    }
    return policies;
  }

  /** True when a policy of the WSDL carries Oracle (orawsp) attributes, as Oracle advertisements do. */
  public static boolean isOraWSDL(Definition def) {
    // The candidates are the definition-level elements plus those of every binding. Only
    // attributes on a Policy element itself are checked, not those on its descendants.
    List<Element> candidates = elements(def.getExtensibilityElements());
    for (Object b : def.getAllBindings().values()) {
      candidates.addAll(elements(((Binding) b).getExtensibilityElements()));
    }
    for (Element e : candidates) {
      if (isWsp(e, "Policy")) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
          if (PolicyConstants.ORAWSP_NS.equals(attrs.item(i).getNamespaceURI())) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
