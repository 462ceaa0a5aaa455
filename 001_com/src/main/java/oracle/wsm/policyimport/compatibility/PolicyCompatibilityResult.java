/*
 * Messages accumulate in insertion order, and isCompatible just tests whether there are none.
 * getMessages returns the live list, so adding to it also changes the verdict.
 */
package oracle.wsm.policyimport.compatibility;

import java.util.ArrayList;
import java.util.List;

/** Compatible until an incompatibility is recorded. */
public class PolicyCompatibilityResult implements IPolicyCompatibilityResultInternal {
  private final List<String> messages = new ArrayList<String>();

  public boolean isCompatible() {
    return messages.isEmpty();
  }

  public List<String> getMessages() {
    return messages;
  }

  public void addIncompatibility(String message) {
    messages.add(message);
  }

  public String toString() {
    return isCompatible() ? "compatible" : "incompatible: " + messages;
  }
}
