package oracle.wsm.policy.model;

/** An Oracle assertion: a primitive assertion with configuration bindings (orawsp:bindings). */
public interface ISimpleOracleAssertion extends IAssertion {
  /** The bindings, or null when the assertion has none. */
  IAssertionBindings getBindings();
}
