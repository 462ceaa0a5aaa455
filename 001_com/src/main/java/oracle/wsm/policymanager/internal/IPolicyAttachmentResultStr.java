package oracle.wsm.policymanager.internal;

import oracle.wsm.policymanager.IPolicyAttachmentResult;

/** An attachment result with the policy reference as XML text. */
public interface IPolicyAttachmentResultStr {
  String getResourcePattern();

  String getPolicyReference();

  /**
   * The status uses the same enum as the model result.
   */
  IPolicyAttachmentResult.ATTACHMENT_STATUS_ENUM getStatus();
}
