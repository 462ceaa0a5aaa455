package oracle.wsm.policy.model;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * A policy assertion: a primitive assertion element, or a composition of assertions (a policy,
 * wsp:All or wsp:ExactlyOne).
 */
public interface IAssertion extends Serializable {
  /** The element name of the assertion. */
  QName getQName();

  /** True when the assertion is marked wsp:Optional="true". */
  boolean isOptional();

  /**
   * The WS-Policy normal form: a policy holding one wsp:ExactlyOne whose children are the
   * alternatives, each a wsp:All of primitive assertions.
   */
  IAssertion normalize();

  /** The conjunction of this assertion and the other one, as a policy. */
  IAssertion merge(IAssertion other);
}
