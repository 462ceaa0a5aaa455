/*
 * Base for WS-Policy operator elements: an ordered, mutable list of child assertions under a local
 * name in the WS-Policy namespace. Normalizing and merging are handed to PolicyAlgebra and Policy,
 * so any composite can be turned into policy form.
 */
package oracle.wsm.policy.model.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;

/** An assertion made of other assertions: wsp:Policy, wsp:All or wsp:ExactlyOne. */
public abstract class AbstractCompositeAssertion implements IAssertion {
  /**
   * Returned directly by getAssertions, so callers edit the children in place.
   */
  private final List<IAssertion> assertions = new ArrayList<IAssertion>();
  private final String localName;

  protected AbstractCompositeAssertion(String localName) {
    this.localName = localName;
  }

  public QName getQName() {
    return new QName(PolicyConstants.WSP_NS, localName);
  }

  public boolean isOptional() {
    return false;
  }

  public List<IAssertion> getAssertions() {
    return assertions;
  }

  public void addAssertion(IAssertion assertion) {
    assertions.add(assertion);
  }

  public IAssertion normalize() {
    // A plain composite starts from an empty Policy with no attributes; Policy overrides this to
    // carry its own attributes over.
    return PolicyAlgebra.normalize(this, new Policy());
  }

  public IAssertion merge(IAssertion other) {
    // Wrapping this in a new Policy first makes Policy.merge keep this composite as one child
    // instead of spreading out its children.
    Policy p = new Policy();
    p.addAssertion(this);
    return p.merge(other);
  }

  public String toString() {
    return localName + assertions;
  }
}
