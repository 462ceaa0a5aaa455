/*
 * Pairs string-form attachment results with validation errors; the results list is kept as passed
 * in, while the errors are copied into a list that this object owns.
 */
package oracle.wsm.policymanager.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.wsm.policy.validation.IValidationError;
import oracle.wsm.policymanager.internal.IPolicyAttachmentResultStr;
import oracle.wsm.policymanager.internal.IPolicySubjectAttachmentResultStr;

public class PolicySubjectAttachmentResultStr implements IPolicySubjectAttachmentResultStr {
  private final List<IPolicyAttachmentResultStr> attachmentResults;
  /**
   * Never null: a null argument leaves this list empty.
   */
  private final List<IValidationError> validationErrors = new ArrayList<IValidationError>();

  /** The validation errors are taken as far as they are IValidationError objects; an empty list of any kind gives none. */
  public PolicySubjectAttachmentResultStr(List<IPolicyAttachmentResultStr> attachmentResults,
                                          List<?> validationErrors) {
    this.attachmentResults = attachmentResults;
    if (validationErrors != null) {
      for (Object o : validationErrors) {
        // Entries of other types are dropped, e.g. [e1, "x"] keeps only e1.
        if (o instanceof IValidationError) {
          this.validationErrors.add((IValidationError) o);
        }
      }
    }
  }

  public List<IPolicyAttachmentResultStr> getAttachmentResults() {
    return attachmentResults;
  }

  public List<IValidationError> getValidationErrors() {
    return validationErrors;
  }
}
