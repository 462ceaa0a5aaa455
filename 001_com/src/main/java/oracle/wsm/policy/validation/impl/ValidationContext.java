package oracle.wsm.policy.validation.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.wsm.policy.validation.IValidationContext;
import oracle.wsm.policy.validation.IValidationError;

public class ValidationContext implements IValidationContext {
  private final List<IValidationError> errors = new ArrayList<IValidationError>();

  public void addValidationError(IValidationError error) {
    errors.add(error);
  }

  /** The errors in the order found; empty when the validation passed. */
  public List<IValidationError> getValidationErrors() {
    // Returns the live list rather than a copy, so changes the caller makes show up in this
    // context.
    return errors;
  }
}
