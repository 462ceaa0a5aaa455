package oracle.wsm.policymanager;

import oracle.wsm.policy.model.IPolicyReference;

/** What became of one policy reference when attaching it to or detaching it from a subject. */
public interface IPolicyAttachmentResult {
  enum ATTACHMENT_STATUS_ENUM { success, fail, ignore }

  /**
   * The resource pattern of the subject the reference was attached to or detached from.
   */
  String getResourcePattern();

  IPolicyReference getPolicyReference();

  ATTACHMENT_STATUS_ENUM getStatus();
}
