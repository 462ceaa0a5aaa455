package oracle.wsm.policy.parser;

/** A document that cannot be read as the policy, template, attachment or configuration expected. */
public class PolicyParseFailedException extends Exception {
  public PolicyParseFailedException(String message) {
    super(message);
  }

  /**
   * Keeps the parser or number format failure as the cause.
   */
  public PolicyParseFailedException(String message, Throwable cause) {
    super(message, cause);
  }
}
