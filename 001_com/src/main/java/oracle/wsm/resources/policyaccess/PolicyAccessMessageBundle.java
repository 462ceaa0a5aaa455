/*
 * Maps the WSM-06xxx codes of the policy resolvers and the policy cache to English texts, returned
 * through getContents.
 */
package oracle.wsm.resources.policyaccess;

import oracle.wsm.common.logging.WsmMessageBundle;

/** Messages of the policy resolvers and the policy cache (WSM-06xxx). */
public class PolicyAccessMessageBundle extends WsmMessageBundle {

  @Override
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * WSM-06119 takes two arguments: the policy as {0} and the place searched as {1}. The other
   * texts with placeholders use only {0}. Codes in the gaps, such as WSM-06117, have no row here.
   */
  static final Object[][] contents = new Object[][] {
    { "WSM-06017", "The canonical path of the policy home {0} cannot be determined." },
    { "WSM-06115", "The policy home {0} does not exist." },
    { "WSM-06116", "{0} is not a directory." },
    { "WSM-06118", "No policy URI was given." },
    { "WSM-06119", "Policy {0} was not found under {1}." },
    { "WSM-06120", "No resource path was given." },
    { "WSM-06122", "Failed to retrieve the policies from the policy manager." },
    { "WSM-06141", "The policy resolver is not initialized." },
    { "WSM-06146", "Failed to delete the attachment entries of the policy subjects." },
    { "WSM-06151", "The policy cache is full." },
    { "WSM-06152", "The policy cache is not available." },
    { "WSM-06153", "Failed to access the policy cache." }
  };
}
