package oracle.wsm.policy.validation;

import java.util.List;

/** Collects the problems a validation finds. */
public interface IValidationContext {
  /**
   * Records one problem; a validation adds one per problem found.
   */
  void addValidationError(IValidationError error);

  List<IValidationError> getValidationErrors();
}
