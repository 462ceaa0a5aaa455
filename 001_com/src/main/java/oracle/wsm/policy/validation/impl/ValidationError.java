/*
 * Immutable pair of source and message for one validation problem; toString joins them as "source:
 * message", printing null for a missing part.
 */
package oracle.wsm.policy.validation.impl;

import oracle.wsm.policy.validation.IValidationError;

public class ValidationError implements IValidationError {
  private final String source;
  private final String message;

  public ValidationError(String source, String message) {
    this.source = source;
    this.message = message;
  }

  public String getSource() {
    return source;
  }

  public String getMessage() {
    return message;
  }

  public String toString() {
    return source + ": " + message;
  }
}
