package oracle.wsm.audit;

/** An audit event could not be recorded. */
public class AuditException extends Exception {
  /**
   * The cause is kept, so getCause returns the underlying failure.
   */
  public AuditException(String message, Throwable cause) {
    super(message, cause);
  }
}
