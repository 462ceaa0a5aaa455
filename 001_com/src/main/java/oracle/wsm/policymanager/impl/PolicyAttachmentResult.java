/*
 * Holds the outcome of attaching one policy reference to one resource pattern; all three values
 * are set once in the constructor.
 */
package oracle.wsm.policymanager.impl;

import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policymanager.IPolicyAttachmentResult;

public class PolicyAttachmentResult implements IPolicyAttachmentResult {
  private final String resourcePattern;
  private final IPolicyReference reference;
  private final ATTACHMENT_STATUS_ENUM status;

  public PolicyAttachmentResult(String resourcePattern, IPolicyReference reference, ATTACHMENT_STATUS_ENUM status) {
    this.resourcePattern = resourcePattern;
    this.reference = reference;
    this.status = status;
  }

  public String getResourcePattern() {
    return resourcePattern;
  }

  public IPolicyReference getPolicyReference() {
    return reference;
  }

  public ATTACHMENT_STATUS_ENUM getStatus() {
    return status;
  }

  /**
   * Prints as pattern <- reference: status, using the reference's own toString.
   */
  public String toString() {
    return resourcePattern + " <- " + reference + ": " + status;
  }
}
