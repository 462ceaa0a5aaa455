package oracle.wsm.policy.model.impl;

import org.w3c.dom.Element;

import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionBindings;

/**
 * An Oracle assertion. Its element is kept without the orawsp:bindings child; the bindings are
 * held as a model and written back by the policy writer.
 */
public class SimpleOracleAssertion extends SimpleAssertion {
  private final AssertionBindings bindings;

  public SimpleOracleAssertion(Element element, AssertionBindings bindings) {
    super(element);
    this.bindings = bindings;
  }

  public IAssertionBindings getBindings() {
    return bindings;
  }

  protected IAssertion copyWith(Element element) {
    // The bindings object is shared with the copy, not duplicated.
    return new SimpleOracleAssertion(element, bindings);
  }
}
