package oracle.wsm.policy.model;

import java.io.Serializable;

/** What policies are attached to: a resource pattern naming an endpoint, "%" standing for any text. */
public interface IPolicySubject extends Serializable {
  /**
   * A pattern of "%" alone matches every endpoint.
   */
  String getResourcePattern();
}
