/*
 * Builds DOM elements for policies, assertion templates, configs, attachments, references,
 * subjects and policy sets, and marshals repository information through JAXB. Each public write
 * method builds its element through a private helper, adds the namespace declarations it needs and
 * appends the element to the given document as its root, so each call needs an empty document. The
 * private helpers neither declare namespaces nor touch the document, so nested parts rely on the
 * declarations of the root. An assertion that is neither composite nor simple makes the write fail
 * with PolicySerializationFailedException.
 */
package oracle.wsm.policy.parser;

import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IConfigReference;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.ISimpleOracleAssertion;
import oracle.wsm.policy.model.impl.AbstractCompositeAssertion;
import oracle.wsm.policy.model.impl.Policy;
import oracle.wsm.policy.model.impl.SimpleAssertion;
import oracle.wsm.policy.schema.repository.RepositoryInfo;

/** Writes the documents PolicyReader reads (see there for the formats). */
public class PolicyWriter implements IPolicyWriter {
  private static final String WSP = PolicyConstants.WSP_NS;
  private static final String ORAWSP = PolicyConstants.ORAWSP_NS;
  /**
   * Namespace that xmlns declaration attributes must be placed in when they are added with
   * setAttributeNS.
   */
  private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

  public void write(RepositoryInfo info, Document doc) throws JAXBException {
    // A new JAXBContext is built on each call; the marshaller adds the last-update element to doc.
    JAXBContext.newInstance(RepositoryInfo.class).createMarshaller().marshal(info, doc);
  }

  /**
   * Binds the wsp and orawsp prefixes on a root element, so nested elements and attributes created
   * with those prefixes resolve against this element's declarations.
   */
  private static void declare(Element e) {
    e.setAttributeNS(XMLNS, "xmlns:wsp", WSP);
    e.setAttributeNS(XMLNS, "xmlns:orawsp", ORAWSP);
  }

  /**
   * Writes an orawsp-qualified attribute, or none at all when the value is null, so an absent
   * model value leaves no empty attribute behind.
   */
  private static void set(Element e, String local, String value) {
    if (value != null) {
      e.setAttributeNS(ORAWSP, "orawsp:" + local, value);
    }
  }

  public Element writePolicy(IPolicy policy, Document doc) throws PolicySerializationFailedException {
    Element e = doc.createElementNS(WSP, "wsp:Policy");
    declare(e);
    if (policy.getPolicyName() != null) {
      // Name, like URI on references, is an unqualified attribute, unlike the orawsp ones written
      // through set.
      e.setAttributeNS(null, "Name", policy.getPolicyName());
    }
    if (policy.getPolicyId() != null) {
      // The wsu prefix is declared only on policies that carry an Id.
      e.setAttributeNS(XMLNS, "xmlns:wsu", PolicyConstants.WSU_NS);
      e.setAttributeNS(PolicyConstants.WSU_NS, "wsu:Id", policy.getPolicyId());
    }
    set(e, "status", policy.getStatus() == null ? null : policy.getStatus().toString());
    set(e, "category", policy.getCategory());
    set(e, "attachTo", policy.getAttachTo());
    // The description is read only from the Policy class, so other IPolicy implementations are
    // written without it, and without the extra attributes below.
    if (policy instanceof Policy) {
      set(e, "description", ((Policy) policy).getDescription());
    }
    set(e, "smartDigest", policy.getSmartDigest());
    set(e, "oracleSmartDigest", policy.getOracleSmartDigest());
    if (policy instanceof Policy) {
      for (Map.Entry<QName, String> a : ((Policy) policy).getOtherAttributes().entrySet()) {
        QName q = a.getKey();
        // An attribute without namespace is written unqualified; a qualified one keeps its QName
        // prefix or, when that is empty, gets a generated one.
        if (q.getNamespaceURI().length() == 0) {
          e.setAttributeNS(null, q.getLocalPart(), a.getValue());
        } else {
          // The remainder of the hash code by 1000 can be negative, so abs maps it into 0 to 999:
          // a hash of -123456 gives remainder -456 and prefix ns456.
          String prefix = q.getPrefix().length() == 0 ? "ns" + Math.abs(q.getNamespaceURI().hashCode() % 1000) : q.getPrefix();
          e.setAttributeNS(q.getNamespaceURI(), prefix + ":" + q.getLocalPart(), a.getValue());
        }
      }
    }
    for (IAssertion a : policy.getAssertions()) {
      e.appendChild(writeAssertion(a, doc));
    }
    // Appending makes the policy the document's root; a document that already has a root element
    // would reject it.
    doc.appendChild(e);
    return e;
  }

  private Element writeAssertion(IAssertion a, Document doc) throws PolicySerializationFailedException {
    // A composite becomes a wsp element named after its QName's local part, whatever that QName's
    // namespace, holding its children written recursively in order.
    if (a instanceof AbstractCompositeAssertion) {
      QName q = a.getQName();
      Element e = doc.createElementNS(WSP, "wsp:" + q.getLocalPart());
      for (IAssertion child : ((AbstractCompositeAssertion) a).getAssertions()) {
        e.appendChild(writeAssertion(child, doc));
      }
      return e;
    }
    if (!(a instanceof SimpleAssertion)) {
      throw new PolicySerializationFailedException("Cannot write assertion " + a);
    }
    Element e = ((SimpleAssertion) a).toElement(doc);
    // An Oracle assertion with bindings gets an orawsp:bindings child listing all Config elements
    // first, then one ConfigReference per reference carrying only its uri.
    if (a instanceof ISimpleOracleAssertion) {
      IAssertionBindings bindings = ((ISimpleOracleAssertion) a).getBindings();
      if (bindings != null) {
        Element b = doc.createElementNS(ORAWSP, "orawsp:bindings");
        for (IConfig config : bindings.getConfigs()) {
          b.appendChild(configElement(config, doc));
        }
        for (IConfigReference ref : bindings.getConfigReferences()) {
          Element r = doc.createElementNS(ORAWSP, "orawsp:ConfigReference");
          set(r, "uri", ref.getConfigURI());
          b.appendChild(r);
        }
        e.appendChild(b);
      }
    }
    return e;
  }

  /**
   * One Property child per map entry, in the map's iteration order, with the name as attribute and
   * the value as text; the Config element is left unattached.
   */
  private Element configElement(IConfig config, Document doc) {
    Element c = doc.createElementNS(ORAWSP, "orawsp:Config");
    set(c, "name", config.getName());
    for (Map.Entry<String, String> p : config.getProperties().entrySet()) {
      Element prop = doc.createElementNS(ORAWSP, "orawsp:Property");
      set(prop, "name", p.getKey());
      prop.setTextContent(p.getValue());
      c.appendChild(prop);
    }
    return c;
  }

  public Element writeConfig(IConfig config, Document doc) {
    Element c = configElement(config, doc);
    // Only orawsp is declared, since a config holds no wsp elements.
    c.setAttributeNS(XMLNS, "xmlns:orawsp", ORAWSP);
    doc.appendChild(c);
    return c;
  }

  public Element writeAssertionTemplate(IAssertionTemplate template, Document doc) throws PolicySerializationFailedException {
    Element e = doc.createElementNS(ORAWSP, "orawsp:AssertionTemplate");
    declare(e);
    set(e, "name", template.getName());
    set(e, "category", template.getCategory());
    set(e, "attachTo", template.getAttachTo());
    set(e, "description", template.getDescription());
    // A template without assertion is written with its attributes only;
    // PolicyUtil.assertionTemplateToDoc relies on this.
    if (template.getAssertion() != null) {
      e.appendChild(writeAssertion(template.getAssertion(), doc));
    }
    doc.appendChild(e);
    return e;
  }

  private Element attachmentElement(IPolicyAttachment attachment, Document doc) {
    Element e = doc.createElementNS(WSP, "wsp:PolicyAttachment");
    if (attachment.getAttachmentName() != null) {
      e.setAttributeNS(null, "Name", attachment.getAttachmentName());
    }
    // AppliesTo is written even with no subjects and always before the references; null subject or
    // reference lists are treated as empty.
    Element appliesTo = doc.createElementNS(WSP, "wsp:AppliesTo");
    if (attachment.getPolicySubjectsObj() != null) {
      for (IPolicySubject s : attachment.getPolicySubjectsObj()) {
        appliesTo.appendChild(subjectElement(s, doc));
      }
    }
    e.appendChild(appliesTo);
    if (attachment.getPolicyReferences() != null) {
      for (IPolicyReference r : attachment.getPolicyReferences()) {
        e.appendChild(referenceElement(r, doc));
      }
    }
    return e;
  }

  public Element writePolicyAttachment(IPolicyAttachment attachment, Document doc) {
    Element e = attachmentElement(attachment, doc);
    declare(e);
    doc.appendChild(e);
    return e;
  }

  private Element referenceElement(IPolicyReference reference, Document doc) {
    Element r = doc.createElementNS(WSP, "wsp:PolicyReference");
    r.setAttributeNS(null, "URI", reference.getPolicyURI());
    // enabled is written only as false, so a missing attribute stands for an enabled reference.
    if (!reference.isEnabled()) {
      set(r, "enabled", "false");
    }
    return r;
  }

  public Element writePolicyReference(IPolicyReference reference, Document doc) {
    Element r = referenceElement(reference, doc);
    declare(r);
    doc.appendChild(r);
    return r;
  }

  private Element subjectElement(IPolicySubject subject, Document doc) {
    Element s = doc.createElementNS(ORAWSP, "orawsp:resource");
    s.setTextContent(subject.getResourcePattern());
    return s;
  }

  public Element writePolicySubject(IPolicySubject subject, Document doc) {
    Element s = subjectElement(subject, doc);
    s.setAttributeNS(XMLNS, "xmlns:orawsp", ORAWSP);
    doc.appendChild(s);
    return s;
  }

  public Element writePolicySet(IPolicySet policySet, Document doc) throws PolicySerializationFailedException {
    Element e = doc.createElementNS(ORAWSP, "orawsp:PolicySet");
    declare(e);
    // The timestamp goes out as the decimal string of its getTime() value.
    if (policySet.getTimestamp() != null) {
      set(e, "timestamp", String.valueOf(policySet.getTimestamp().getTime()));
    }
    doc.appendChild(e);
    for (IPolicy p : policySet.getPolicies()) {
      Document pdoc;
      // Each policy gets its own empty document because writePolicy appends its element as that
      // document's root, which doc already has; importNode then deep-copies the element into doc.
      try {
        pdoc = oracle.wsm.xml.XMLUtils.getEmptyDocument(true);
      } catch (Exception ex) {
        throw new PolicySerializationFailedException("Cannot write policy set: " + ex, ex);
      }
      e.appendChild(doc.importNode(writePolicy(p, pdoc), true));
    }
    for (IPolicyAttachment a : policySet.getPolicyAttachments()) {
      // Attachments go through the helper, so they are neither made a root nor given their own
      // declarations and inherit the set's.
      e.appendChild(attachmentElement(a, doc));
    }
    return e;
  }
}
