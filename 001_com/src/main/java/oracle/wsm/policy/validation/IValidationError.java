package oracle.wsm.policy.validation;

import java.io.Serializable;

/** One problem found while validating a policy or the policies of a subject. */
public interface IValidationError extends Serializable {
  /** What the problem concerns, such as a policy name or a resource pattern. */
  String getSource();

  /**
   * The problem itself; ValidationError.toString puts the source before it.
   */
  String getMessage();
}
