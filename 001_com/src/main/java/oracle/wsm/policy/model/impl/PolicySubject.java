/*
 * Immutable subject naming a resource pattern.
 */
package oracle.wsm.policy.model.impl;

import oracle.wsm.policy.model.IPolicySubject;

/** Equal when the resource patterns are. */
public class PolicySubject implements IPolicySubject {
  private final String resourcePattern;

  public PolicySubject(String resourcePattern) {
    this.resourcePattern = resourcePattern;
  }

  public String getResourcePattern() {
    return resourcePattern;
  }

  /**
   * Any IPolicySubject with the same pattern is equal; String.valueOf lets null patterns compare
   * and hash without failing, and makes them equal to each other.
   */
  public boolean equals(Object o) {
    return o instanceof IPolicySubject &&
           String.valueOf(resourcePattern).equals(String.valueOf(((IPolicySubject) o).getResourcePattern()));
  }

  public int hashCode() {
    return String.valueOf(resourcePattern).hashCode();
  }

  public String toString() {
    return "PolicySubject[" + resourcePattern + "]";
  }
}
