package oracle.wsm.policyimport.compatibility;

/** The compatibility of policies with a service could not be checked. */
public class CompatibilityCheckException extends Exception {
  /**
   * Thrown when the check cannot run at all, for example without a WSDL.
   */
  public CompatibilityCheckException(String message) {
    super(message);
  }

  public CompatibilityCheckException(String message, Throwable cause) {
    super(message, cause);
  }
}
