package oracle.wsm.policy.model;

import java.io.Serializable;

/** Refers to a policy by its URI, the policy name such as "oracle/wss_http_token_client_policy". */
public interface IPolicyReference extends Serializable {
  /**
   * A policy name such as "oracle/wss_http_token_client_policy", not a location.
   */
  String getPolicyURI();

  /** False when the reference is kept but its policy is not to be enforced. */
  boolean isEnabled();
}
