package oracle.wsm.policy.model.impl;

/** wsp:All: every assertion applies. */
public class AndCompositeAssertion extends AbstractCompositeAssertion {
  public AndCompositeAssertion() {
    // Gives the element wsp:All in the WS-Policy namespace.
    super("All");
  }
}
