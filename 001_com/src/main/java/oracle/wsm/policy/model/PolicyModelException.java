package oracle.wsm.policy.model;

/**
 * A policy, assertion template or attachment that cannot be built, converted or interpreted.
 */
public class PolicyModelException extends Exception {
  public PolicyModelException(String message) {
    super(message);
  }

  public PolicyModelException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * The message then becomes the cause's toString(), per Throwable(Throwable).
   */
  public PolicyModelException(Throwable cause) {
    super(cause);
  }
}
