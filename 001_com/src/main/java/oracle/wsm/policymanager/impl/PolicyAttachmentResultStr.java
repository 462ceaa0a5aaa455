/*
 * Holds the outcome of one attachment, like PolicyAttachmentResult, but with the policy reference
 * as a string; the values are set once in the constructor and there is no toString.
 */
package oracle.wsm.policymanager.impl;

import oracle.wsm.policymanager.IPolicyAttachmentResult;
import oracle.wsm.policymanager.internal.IPolicyAttachmentResultStr;

public class PolicyAttachmentResultStr implements IPolicyAttachmentResultStr {
  private final String resourcePattern;
  /**
   * The reference text as passed in; nothing here parses it.
   */
  private final String reference;
  private final IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM status;

  public PolicyAttachmentResultStr(String resourcePattern, String reference,
                                   IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM status) {
    this.resourcePattern = resourcePattern;
    this.reference = reference;
    this.status = status;
  }

  public String getResourcePattern() {
    return resourcePattern;
  }

  public String getPolicyReference() {
    return reference;
  }

  public IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM getStatus() {
    return status;
  }
}
