/*
 * Holds either an error code with optional message arguments or just a cause. getMessage turns the
 * code into a localized policyaccess message, and without a code it falls back to the cause's
 * message.
 */
package oracle.wsm.policyaccess;

import java.util.Locale;

import oracle.wsm.common.util.CommonUtil;

/** A policy could not be resolved. The error code names the message (WSM-06xxx). */
public class PolicyAccessException extends Exception {
  private final String errorCode;
  private final Object[] args;

  public PolicyAccessException(String errorCode) {
    super(errorCode);
    this.errorCode = errorCode;
    this.args = null;
  }

  /**
   * A call with only a code string picks the one-argument constructor, which leaves args null;
   * getMessage then passes an empty array.
   */
  public PolicyAccessException(String errorCode, Object... args) {
    super(errorCode);
    this.errorCode = errorCode;
    this.args = args;
  }

  public PolicyAccessException(String errorCode, Throwable cause) {
    super(errorCode, cause);
    this.errorCode = errorCode;
    this.args = null;
  }

  public PolicyAccessException(Throwable cause) {
    super(cause);
    this.errorCode = null;
    this.args = null;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    if (errorCode == null) {
      return getCause() == null ? null : getCause().getMessage();
    }
    return CommonUtil.getLocalizedMessage("policyaccess", Locale.ROOT, errorCode, true,
                                          args == null ? new Object[0] : args);
  }
}
