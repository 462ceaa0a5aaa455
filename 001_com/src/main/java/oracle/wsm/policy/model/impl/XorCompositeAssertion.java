package oracle.wsm.policy.model.impl;

/** wsp:ExactlyOne: the assertions are alternatives, one of which applies. */
public class XorCompositeAssertion extends AbstractCompositeAssertion {
  public XorCompositeAssertion() {
    // Empty, it allows no alternative at all in PolicyAlgebra.
    super("ExactlyOne");
  }
}
