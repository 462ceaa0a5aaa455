package oracle.wsm.policymanager.internal;

import java.util.List;

import oracle.wsm.policy.validation.IValidationError;

/** A subject attachment result with the policy references as XML text. */
public interface IPolicySubjectAttachmentResultStr {
  List<IPolicyAttachmentResultStr> getAttachmentResults();

  /**
   * The errors stay model objects; only the references are text.
   */
  List<IValidationError> getValidationErrors();
}
