package oracle.wsm.policy.model.impl;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.ISimpleOracleAssertion;
import oracle.wsm.xml.XMLUtils;

/**
 * A primitive assertion: an element kept with all its attributes and content. The element is held
 * as XML text, so the assertion can be serialized; getElement parses a private copy of it. Every
 * primitive assertion can carry configuration bindings; this one has none.
 */
public class SimpleAssertion implements ISimpleOracleAssertion {
  /**
   * The serializable state; element is only a cache rebuilt from it.
   */
  private final String xml;
  private final QName qname;
  private final boolean optional;
  private transient Element element;

  public SimpleAssertion(Element element) {
    try {
      // copied into a document of its own, so the text declares only the namespaces it uses
      Document own = XMLUtils.getEmptyDocument(true);
      // A deep copy, so later changes to the caller's element do not reach this assertion.
      own.appendChild(own.importNode(element, true));
      this.xml = XMLUtils.toXMLString(own);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot copy assertion " + element.getNodeName() + ": " + e, e);
    }
    // Falls back to the node name for elements created without namespace awareness.
    this.qname = new QName(element.getNamespaceURI() == null ? "" : element.getNamespaceURI(),
                           element.getLocalName() == null ? element.getNodeName() : element.getLocalName());
    // Only "true", in any case, makes it optional. A missing attribute or any other value does
    // not.
    this.optional = "true".equalsIgnoreCase(optionalAttribute(element));
  }

  static String optionalAttribute(Element e) {
    // When both namespaces carry Optional, the WSP_NS value wins.
    if (e.hasAttributeNS(PolicyConstants.WSP_NS, "Optional")) {
      return e.getAttributeNS(PolicyConstants.WSP_NS, "Optional");
    }
    if (e.hasAttributeNS(PolicyConstants.WSP15_NS, "Optional")) {
      return e.getAttributeNS(PolicyConstants.WSP15_NS, "Optional");
    }
    return null;
  }

  /** None: see SimpleOracleAssertion. */
  public IAssertionBindings getBindings() {
    return null;
  }

  public QName getQName() {
    return qname;
  }

  public boolean isOptional() {
    return optional;
  }

  /** A private copy of the assertion element, the root of its own document. */
  public synchronized Element getElement() {
    // Parsed once and then shared. A change made to the returned element is seen by every later
    // call, which is why withoutOptional clones first.
    if (element == null) {
      try {
        element = XMLUtils.parseXMLString(xml).getDocumentElement();
      } catch (Exception e) {
        throw new IllegalStateException("Cannot read assertion " + qname + ": " + e, e);
      }
    }
    return element;
  }

  /** The assertion element imported into the document. */
  public Element toElement(Document doc) {
    return (Element) doc.importNode(getElement(), true);
  }

  /** The same assertion without its wsp:Optional attribute. */
  public IAssertion withoutOptional() {
    // Cloned so the cached element keeps its Optional attribute.
    Element copy = (Element) getElement().cloneNode(true);
    copy.removeAttributeNS(PolicyConstants.WSP_NS, "Optional");
    copy.removeAttributeNS(PolicyConstants.WSP15_NS, "Optional");
    // Subclasses keep their kind through copyWith.
    return copyWith(copy);
  }

  /** An assertion of the same kind over another element. */
  protected IAssertion copyWith(Element element) {
    return new SimpleAssertion(element);
  }

  public IAssertion normalize() {
    // The result is an unnamed policy without attributes.
    return PolicyAlgebra.normalize(this, new Policy());
  }

  public IAssertion merge(IAssertion other) {
    Policy p = new Policy();
    // Wrapped in an unnamed policy, so the merge carries no policy attributes.
    p.addAssertion(this);
    return p.merge(other);
  }

  public String toString() {
    return xml;
  }
}
