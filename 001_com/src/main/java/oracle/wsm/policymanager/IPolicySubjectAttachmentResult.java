package oracle.wsm.policymanager;

import java.util.List;

import oracle.wsm.policy.validation.IValidationError;

/** The results of changing the attachments of one subject, and the validation of the subject after it. */
public interface IPolicySubjectAttachmentResult {
  List<IPolicyAttachmentResult> getAttachmentResults();

  /**
   * Empty when the subject validates after the change.
   */
  List<IValidationError> getValidationErrors();
}
