/*
 * Maps the WSM-020xx and WSM-021xx codes of the policy manager services to English texts, supplied
 * through getContents. WSM-02070 to WSM-02074 concern reading the seed policies jar and its
 * updates.xml, the repository updates document that PolicyRepositoryUpdates maps.
 */
package oracle.wsm.resources.policymanager;

import oracle.wsm.common.logging.WsmMessageBundle;

/** Messages of the policy manager services (WSM-020xx and WSM-021xx). */
public class PolicyManagerMessageBundle extends WsmMessageBundle {

  @Override
  protected Object[][] getContents() {
    // Returns the static array itself rather than a copy, so changes to an entry reach every later
    // lookup.
    return contents;
  }

  /**
   * WSM-02108 and WSM-02109 take the version as {0} and the name as {1}: version 3 of policy p
   * reads "Failed to retrieve version 3 of policy p.". The concurrent-change texts WSM-02044 and
   * WSM-02139 ask the user to retry, while WSM-02138 does not. WSM-02116 states the resource
   * pattern rule: the pattern must not be empty and may hold % only as its last character.
   */
  static final Object[][] contents = new Object[][] {
    { "WSM-02000", "Failed to retrieve assertion template {0}." },
    { "WSM-02008", "Failed to delete the policies {0}." },
    { "WSM-02009", "Failed to delete the assertion templates." },
    { "WSM-02010", "Failed to delete all policies." },
    { "WSM-02011", "Failed to delete assertion template {0}." },
    { "WSM-02012", "Failed to delete policy {0}." },
    { "WSM-02013", "Failed to retrieve policy configuration {0}." },
    { "WSM-02044", "Assertion template {0} was changed concurrently; retry the update." },
    { "WSM-02047", "Failed to create the policies." },
    { "WSM-02048", "Failed to update the policies." },
    { "WSM-02049", "Failed to update the assertion template." },
    { "WSM-02050", "Failed to promote the policy version." },
    { "WSM-02051", "Failed to attach the resources to the policy." },
    { "WSM-02052", "Failed to detach the resources from the policy." },
    { "WSM-02053", "Failed to promote the assertion template version." },
    { "WSM-02059", "The policy repository does not support versioning." },
    { "WSM-02070", "The repository updates document updates.xml was not found in the seed policies jar." },
    { "WSM-02071", "The seed policies jar holds no entries." },
    { "WSM-02072", "The seed policies jar wsm-seed-policies.jar was not found on the class path." },
    { "WSM-02073", "The policy repository cannot be accessed." },
    { "WSM-02074", "The repository version or the current version is unknown; the repository updates cannot be determined." },
    { "WSM-02102", "A valid policy name is required." },
    { "WSM-02103", "A valid assertion template name is required." },
    { "WSM-02105", "The attachTo values of the search are not valid." },
    { "WSM-02106", "Failed to retrieve policy {0}." },
    { "WSM-02107", "Failed to update the policy." },
    { "WSM-02108", "Failed to retrieve version {0} of policy {1}." },
    { "WSM-02109", "Failed to retrieve version {0} of assertion template {1}." },
    { "WSM-02111", "A configuration reference of the policy has no URI." },
    { "WSM-02112", "A policy attachment name is required." },
    { "WSM-02113", "Failed to create policy attachment {0}." },
    { "WSM-02115", "Failed to update policy attachment {0}." },
    { "WSM-02116", "The resource pattern is not valid: it must not be empty and may contain % only at its end." },
    { "WSM-02117", "Failed to delete all policy attachments." },
    { "WSM-02125", "Failed to check the compatibility of the policies." },
    { "WSM-02127", "Failed to create the assertion template." },
    { "WSM-02128", "Failed to read the WSDL." },
    { "WSM-02130", "Policy attachment {0} does not exist." },
    { "WSM-02132", "Service {0} was not found in the WSDL." },
    { "WSM-02133", "No policies are attached to the WSDL binding of the port." },
    { "WSM-02136", "The policy repository does not support transactions, which this operation needs." },
    { "WSM-02138", "Policy attachment {0} was changed concurrently." },
    { "WSM-02139", "Policy {0} was changed concurrently; retry the update." }
  };
}
