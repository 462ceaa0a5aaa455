/*
 * Builds the policy model from DOM elements of the repository formats. Each public parse method
 * first checks that its element has the expected name and namespace, and accepts either WS-Policy
 * namespace for wsp elements; the stream variants parse with parseDocument and then delegate. A
 * policy's children go through parseAssertion and addChildren, which recurse into wsp:All and
 * wsp:ExactlyOne and turn every other element into a primitive assertion, an Oracle one when it
 * has bindings. Policy sets reuse the policy and attachment parsers. The gracefulParsing parameter
 * and the XDK switch are per-instance state to set before parsing.
 */
package oracle.wsm.policy.parser;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.impl.AbstractCompositeAssertion;
import oracle.wsm.policy.model.impl.AndCompositeAssertion;
import oracle.wsm.policy.model.impl.AssertionBindings;
import oracle.wsm.policy.model.impl.AssertionTemplate;
import oracle.wsm.policy.model.impl.Config;
import oracle.wsm.policy.model.impl.ConfigReference;
import oracle.wsm.policy.model.impl.Policy;
import oracle.wsm.policy.model.impl.PolicyAttachment;
import oracle.wsm.policy.model.impl.PolicyReference;
import oracle.wsm.policy.model.impl.PolicySet;
import oracle.wsm.policy.model.impl.PolicySubject;
import oracle.wsm.policy.model.impl.SimpleAssertion;
import oracle.wsm.policy.model.impl.SimpleOracleAssertion;
import oracle.wsm.policy.model.impl.XorCompositeAssertion;
import oracle.wsm.policy.schema.repository.RepositoryInfo;
import oracle.wsm.xml.XMLUtils;

/**
 * Reads the repository documents:
 * <ul>
 * <li>a policy: wsp:Policy with the attributes Name, wsu:Id and orawsp:status, category, attachTo,
 * description, smartDigest, oracleSmartDigest; its children are the assertions, wsp:All and
 * wsp:ExactlyOne composing others; an assertion with an orawsp:bindings child is an Oracle
 * assertion whose bindings hold orawsp:Config and orawsp:ConfigReference (orawsp:uri);</li>
 * <li>a configuration: orawsp:Config (orawsp:name) of orawsp:Property (orawsp:name, the value as text);</li>
 * <li>an assertion template: orawsp:AssertionTemplate (orawsp:name, category, attachTo,
 * description) around its assertion;</li>
 * <li>an attachment: wsp:PolicyAttachment (Name) with wsp:AppliesTo of orawsp:resource patterns and
 * wsp:PolicyReference (URI, orawsp:enabled);</li>
 * <li>a policy set: orawsp:PolicySet of policies and attachments.</li>
 * </ul>
 */
public class PolicyReader implements IPolicyReader {
  /**
   * Shorthand for one WS-Policy namespace only; isWsp also accepts the WSP15 one.
   */
  private static final String WSP = PolicyConstants.WSP_NS;
  private static final String ORAWSP = PolicyConstants.ORAWSP_NS;

  /**
   * Parameters never added count as false.
   */
  private final Map<PARSE_ATTRIBUTES, Boolean> parameters = new EnumMap<PARSE_ATTRIBUTES, Boolean>(PARSE_ATTRIBUTES.class);
  /**
   * By default streams go through XMLUtils.
   */
  private boolean useXDK = false;

  public void addParseParameter(PARSE_ATTRIBUTES parameter, boolean value) {
    parameters.put(parameter, Boolean.valueOf(value));
  }

  private boolean graceful() {
    return Boolean.TRUE.equals(parameters.get(PARSE_ATTRIBUTES.gracefulParsing));
  }

  public void setUseXDKParser(boolean useXDK) {
    this.useXDK = useXDK;
  }

  /**
   * A null stream fails here rather than inside a parser; every parser error is rethrown with its
   * cause as PolicyParseFailedException.
   */
  public Document parseDocument(InputStream in) throws PolicyParseFailedException {
    if (in == null) {
      throw new PolicyParseFailedException("No document to parse");
    }
    try {
      if (useXDK) {
        oracle.xml.parser.v2.DOMParser parser = new oracle.xml.parser.v2.DOMParser();
        // Whitespace text nodes are kept; the reader's child loops skip non-element nodes, and the
        // text values it reads are trimmed.
        parser.setPreserveWhitespace(true);
        parser.parse(in);
        return parser.getDocument();
      }
      return XMLUtils.parseXMLDocument(in);
    } catch (Exception e) {
      throw new PolicyParseFailedException("Cannot parse the document: " + e.getMessage(), e);
    }
  }

  /**
   * Elements with no namespace or no local name, as from a non-namespace-aware parse, never match.
   */
  private static boolean is(Element e, String ns, String local) {
    return local.equals(e.getLocalName()) && ns.equals(e.getNamespaceURI());
  }

  private static boolean isWsp(Element e, String local) {
    return is(e, WSP, local) || is(e, PolicyConstants.WSP15_NS, local);
  }

  /**
   * A null namespace means an unqualified attribute. Absent attributes give null instead of the
   * empty string that DOM getAttribute returns, so callers can tell absent from empty.
   */
  private static String attr(Element e, String ns, String local) {
    if (ns == null) {
      return e.hasAttribute(local) ? e.getAttribute(local) : null;
    }
    return e.hasAttributeNS(ns, local) ? e.getAttributeNS(ns, local) : null;
  }

  public IPolicy parsePolicy(InputStream in) throws PolicyParseFailedException {
    return parsePolicy(parseDocument(in).getDocumentElement());
  }

  public IPolicy parsePolicy(Element e) throws PolicyParseFailedException {
    // A null element fails with the same exception as a wrong one.
    if (e == null || !isWsp(e, "Policy")) {
      throw new PolicyParseFailedException("Expected a wsp:Policy element, found " + (e == null ? "nothing" : e.getNodeName()));
    }
    Policy policy = new Policy();
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      String ns = a.getNamespaceURI();
      String local = a.getLocalName() == null ? a.getName() : a.getLocalName();
      String value = a.getValue();
      // Namespace declarations become neither model fields nor other attributes.
      if ("http://www.w3.org/2000/xmlns/".equals(ns) || a.getName().startsWith("xmlns")) {
        continue;
      }
      // Name counts only when unqualified; a namespaced Name falls through to the other
      // attributes.
      if (ns == null && "Name".equals(local)) {
        policy.setPolicyName(value);
      } else if (PolicyConstants.WSU_NS.equals(ns) && "Id".equals(local)) {
        policy.setPolicyId(value);
      } else if (ORAWSP.equals(ns) && "status".equals(local)) {
        try {
          // The value must match an enum constant name exactly, case included. Under graceful
          // parsing an unknown status is skipped and setStatus is not called.
          policy.setStatus(IPolicy.STATUS.valueOf(value));
        } catch (IllegalArgumentException iae) {
          if (!graceful()) {
            throw new PolicyParseFailedException("Invalid policy status \"" + value + "\" in " + policy.getPolicyName());
          }
        }
      } else if (ORAWSP.equals(ns) && "category".equals(local)) {
        policy.setCategory(value);
      } else if (ORAWSP.equals(ns) && "attachTo".equals(local)) {
        policy.setAttachTo(value);
      } else if (ORAWSP.equals(ns) && "description".equals(local)) {
        policy.setDescription(value);
      } else if (ORAWSP.equals(ns) && "smartDigest".equals(local)) {
        policy.setSmartDigest(value);
      } else if (ORAWSP.equals(ns) && "oracleSmartDigest".equals(local)) {
        policy.setOracleSmartDigest(value);
      } else {
        // Unknown attributes are kept with their namespace, local name and prefix, with empty
        // strings where there is none.
        policy.getOtherAttributes().put(new QName(ns == null ? "" : ns, local, a.getPrefix() == null ? "" : a.getPrefix()), value);
      }
    }
    addChildren(policy, e);
    return policy;
  }

  /**
   * Only element children become assertions; text, comments and processing instructions between
   * them are skipped.
   */
  private void addChildren(AbstractCompositeAssertion composite, Element e) throws PolicyParseFailedException {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        IAssertion a = parseAssertion((Element) n);
        if (a != null) {
          composite.addAssertion(a);
        }
      }
    }
  }

  private IAssertion parseAssertion(Element e) throws PolicyParseFailedException {
    // A nested wsp:Policy is read as wsp:All: its children are kept, its attributes are not.
    if (isWsp(e, "All") || isWsp(e, "Policy")) {
      AndCompositeAssertion all = new AndCompositeAssertion();
      addChildren(all, e);
      return all;
    }
    if (isWsp(e, "ExactlyOne")) {
      XorCompositeAssertion xor = new XorCompositeAssertion();
      addChildren(xor, e);
      return xor;
    }
    // Other WS-Policy elements fail unless parsing is graceful. In that case they, like any
    // wsp:PolicyReference, fall through and are kept whole as primitive assertions.
    if ((WSP.equals(e.getNamespaceURI()) || PolicyConstants.WSP15_NS.equals(e.getNamespaceURI())) &&
        !isWsp(e, "PolicyReference") && !graceful()) {
      throw new PolicyParseFailedException("Unexpected WS-Policy element " + e.getNodeName());
    }
    Element bindingsElement = null;
    // The scan does not stop at the first match, so with several bindings children the last one
    // supplies the bindings.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE && is((Element) n, ORAWSP, "bindings")) {
        bindingsElement = (Element) n;
      }
    }
    // Without bindings, the element, children included, becomes a plain primitive assertion.
    if (bindingsElement == null) {
      return new SimpleAssertion(e);
    }
    AssertionBindings bindings = new AssertionBindings();
    for (Node n = bindingsElement.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() != Node.ELEMENT_NODE) {
        continue;
      }
      Element b = (Element) n;
      // A Config goes through parseConfig; a ConfigReference without orawsp:uri gets a null URI.
      if (is(b, ORAWSP, "Config")) {
        bindings.addConfig(parseConfig(b));
      } else if (is(b, ORAWSP, "ConfigReference")) {
        bindings.addConfigReference(new ConfigReference(attr(b, ORAWSP, "uri")));
      } else if (!graceful()) {
        throw new PolicyParseFailedException("Unexpected element " + b.getNodeName() + " in the bindings of " + e.getNodeName());
      }
    }
    // The bindings are stripped from a clone, so the caller's element stays untouched. The loop
    // stops after removing, because a removed node has no next sibling.
    Element copy = (Element) e.cloneNode(true);
    for (Node n = copy.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE && is((Element) n, ORAWSP, "bindings")) {
        copy.removeChild(n);
        break;
      }
    }
    return new SimpleOracleAssertion(copy, bindings);
  }

  public IConfig parseConfig(InputStream in) throws PolicyParseFailedException {
    return parseConfig(parseDocument(in).getDocumentElement());
  }

  public IConfig parseConfig(Element e) throws PolicyParseFailedException {
    if (e == null || !is(e, ORAWSP, "Config")) {
      throw new PolicyParseFailedException("Expected an orawsp:Config element, found " + (e == null ? "nothing" : e.getNodeName()));
    }
    // The name is null when orawsp:name is missing.
    Config config = new Config(attr(e, ORAWSP, "name"));
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE && is((Element) n, ORAWSP, "Property")) {
        Element p = (Element) n;
        // Each property value is the trimmed text of its element; children other than
        // orawsp:Property are ignored even without graceful parsing.
        config.setProperty(attr(p, ORAWSP, "name"), p.getTextContent().trim());
      }
    }
    return config;
  }

  public IAssertionTemplate parseAssertionTemplate(InputStream in) throws PolicyParseFailedException {
    return parseAssertionTemplate(parseDocument(in).getDocumentElement());
  }

  public IAssertionTemplate parseAssertionTemplate(Element e) throws PolicyParseFailedException {
    if (e == null || !is(e, ORAWSP, "AssertionTemplate")) {
      throw new PolicyParseFailedException("Expected an orawsp:AssertionTemplate element, found " +
                                           (e == null ? "nothing" : e.getNodeName()));
    }
    IAssertion assertion = null;
    // Only the first element child is parsed as the assertion. Without one, the template gets a
    // null assertion, and missing attributes give nulls.
    for (Node n = e.getFirstChild(); n != null && assertion == null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        assertion = parseAssertion((Element) n);
      }
    }
    return new AssertionTemplate(attr(e, ORAWSP, "name"), attr(e, ORAWSP, "category"), attr(e, ORAWSP, "attachTo"),
                                 attr(e, ORAWSP, "description"), assertion);
  }

  public IPolicyAttachment parsePolicyAttachment(Element e) throws PolicyParseFailedException {
    if (e == null || !isWsp(e, "PolicyAttachment")) {
      throw new PolicyParseFailedException("Expected a wsp:PolicyAttachment element, found " +
                                           (e == null ? "nothing" : e.getNodeName()));
    }
    PolicyAttachment attachment = new PolicyAttachment();
    attachment.setAttachmentName(attr(e, null, "Name"));
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() != Node.ELEMENT_NODE) {
        continue;
      }
      Element c = (Element) n;
      // Each element in wsp:AppliesTo must be orawsp:resource, since parsePolicySubject throws
      // otherwise, graceful or not.
      if (isWsp(c, "AppliesTo")) {
        for (Node s = c.getFirstChild(); s != null; s = s.getNextSibling()) {
          if (s.getNodeType() == Node.ELEMENT_NODE) {
            attachment.getPolicySubjectsObj().add(parsePolicySubject((Element) s));
          }
        }
      } else if (isWsp(c, "PolicyReference")) {
        // References are kept in document order, repeats included.
        attachment.getPolicyReferences().add(parsePolicyReference(c));
      } else if (!graceful()) {
        throw new PolicyParseFailedException("Unexpected element " + c.getNodeName() + " in policy attachment " +
                                             attachment.getAttachmentName());
      }
    }
    return attachment;
  }

  public IPolicyReference parsePolicyReference(Element e) throws PolicyParseFailedException {
    if (e == null || !isWsp(e, "PolicyReference")) {
      throw new PolicyParseFailedException("Expected a wsp:PolicyReference element, found " + (e == null ? "nothing" : e.getNodeName()));
    }
    String uri = attr(e, null, "URI");
    // A missing or blank URI always fails, graceful or not.
    if (uri == null || uri.trim().length() == 0) {
      throw new PolicyParseFailedException("A wsp:PolicyReference has no URI");
    }
    // Only orawsp:enabled equal to "false", in any case, disables: "FALSE" disables, while a
    // missing attribute or "no" leaves the reference enabled.
    return new PolicyReference(uri, !"false".equalsIgnoreCase(attr(e, ORAWSP, "enabled")));
  }

  public IPolicySubject parsePolicySubject(Element e) throws PolicyParseFailedException {
    if (e == null || !is(e, ORAWSP, "resource")) {
      throw new PolicyParseFailedException("Expected an orawsp:resource element, found " + (e == null ? "nothing" : e.getNodeName()));
    }
    // The pattern is the trimmed text of the element, nested text included.
    return new PolicySubject(e.getTextContent().trim());
  }

  public IPolicySet parsePolicySet(Element e) throws PolicyParseFailedException {
    if (e == null || !is(e, ORAWSP, "PolicySet")) {
      throw new PolicyParseFailedException("Expected an orawsp:PolicySet element, found " + (e == null ? "nothing" : e.getNodeName()));
    }
    PolicySet set = new PolicySet();
    // The timestamp is a count of milliseconds since the epoch written as a decimal, for example
    // "0" for the epoch itself. Under graceful parsing a bad one leaves no timestamp.
    String ts = attr(e, ORAWSP, "timestamp");
    if (ts != null) {
      try {
        set.setTimestamp(new java.util.Date(Long.parseLong(ts)));
      } catch (NumberFormatException nfe) {
        if (!graceful()) {
          throw new PolicyParseFailedException("Invalid policy set timestamp " + ts);
        }
      }
    }
    // Non-element children are skipped; policies and attachments may appear in any order.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() != Node.ELEMENT_NODE) {
        continue;
      }
      Element c = (Element) n;
      if (isWsp(c, "Policy")) {
        IPolicy p = parsePolicy(c);
        // Policies are keyed by name, so a later policy with the same name replaces an earlier
        // one, and policies without a name share the null key.
        set.addPolicy(p, p.getPolicyName());
      } else if (isWsp(c, "PolicyAttachment")) {
        set.addPolicyAttachment(parsePolicyAttachment(c));
      } else if (!graceful()) {
        throw new PolicyParseFailedException("Unexpected element " + c.getNodeName() + " in a policy set");
      }
    }
    return set;
  }

  public RepositoryInfo parseRepositoryInfo(Document lastUpdate) throws JAXBException {
    // A new JAXB context is created on each call to unmarshal the document.
    return (RepositoryInfo) JAXBContext.newInstance(RepositoryInfo.class).createUnmarshaller().unmarshal(lastUpdate);
  }
}
