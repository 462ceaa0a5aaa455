package oracle.wsm.policy.parser;

/** A policy, template, attachment or reference that cannot be written as XML. */
public class PolicySerializationFailedException extends Exception {
  public PolicySerializationFailedException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying failure as the cause, such as a document that could not be created.
   */
  public PolicySerializationFailedException(String message, Throwable cause) {
    super(message, cause);
  }
}
