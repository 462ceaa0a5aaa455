package oracle.wsm.policyimport.compatibility;

import java.util.List;

/** Whether policies can be attached to a service, and the reasons where they cannot. */
public interface IPolicyCompatibilityResult {
  boolean isCompatible();

  List<String> getMessages();
}
