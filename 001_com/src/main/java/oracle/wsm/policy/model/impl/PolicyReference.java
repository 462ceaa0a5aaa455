/*
 * Immutable reference to a policy by URI, with an enabled flag that the one-argument constructor
 * sets to true.
 */
package oracle.wsm.policy.model.impl;

import oracle.wsm.policy.model.IPolicyReference;

/** Equal when the URIs are. */
public class PolicyReference implements IPolicyReference {
  private final String uri;
  private final boolean enabled;

  public PolicyReference(String uri) {
    this(uri, true);
  }

  public PolicyReference(String uri, boolean enabled) {
    this.uri = uri;
    this.enabled = enabled;
  }

  public String getPolicyURI() {
    return uri;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Only the URIs count, so enabled and disabled references to one policy are equal;
   * String.valueOf lets a null URI compare without failing.
   */
  public boolean equals(Object o) {
    return o instanceof IPolicyReference && String.valueOf(uri).equals(String.valueOf(((IPolicyReference) o).getPolicyURI()));
  }

  public int hashCode() {
    return String.valueOf(uri).hashCode();
  }

  public String toString() {
    return "PolicyReference[" + uri + (enabled ? "" : ", disabled") + "]";
  }
}
