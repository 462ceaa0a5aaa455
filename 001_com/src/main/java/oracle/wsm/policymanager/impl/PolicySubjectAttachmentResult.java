/*
 * Pairs the per-reference results of one subject's attachment change with the validation errors
 * that were found; both lists are kept as passed in.
 */
package oracle.wsm.policymanager.impl;

import java.util.List;

import oracle.wsm.policy.validation.IValidationError;
import oracle.wsm.policymanager.IPolicyAttachmentResult;
import oracle.wsm.policymanager.IPolicySubjectAttachmentResult;

public class PolicySubjectAttachmentResult implements IPolicySubjectAttachmentResult {
  private final List<IPolicyAttachmentResult> attachmentResults;
  private final List<IValidationError> validationErrors;

  public PolicySubjectAttachmentResult(List<IPolicyAttachmentResult> attachmentResults,
                                       List<IValidationError> validationErrors) {
    this.attachmentResults = attachmentResults;
    this.validationErrors = validationErrors;
  }

  public List<IPolicyAttachmentResult> getAttachmentResults() {
    return attachmentResults;
  }

  public List<IValidationError> getValidationErrors() {
    return validationErrors;
  }

  /**
   * The errors are appended after a space only when there are any, e.g. [r1] alone or [r1] [e1].
   */
  public String toString() {
    return attachmentResults + (validationErrors.isEmpty() ? "" : " " + validationErrors);
  }
}
