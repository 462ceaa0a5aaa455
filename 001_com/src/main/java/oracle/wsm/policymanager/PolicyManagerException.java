/*
 * Carries a policy manager failure as an error code plus message arguments, and resolves the text
 * from a resource bundle only when a message is asked for.
 */
package oracle.wsm.policymanager;

import java.util.Locale;

import oracle.wsm.common.util.CommonUtil;
import oracle.wsm.mds.MDSAccessException;

/**
 * A policy manager operation failed. The error code names the message (WSM-02xxx); an exception
 * made from a cause alone takes the cause's error code when it has one.
 */
public class PolicyManagerException extends Exception {
  private final String errorCode;
  private final Object[] args;

  public PolicyManagerException(String errorCode) {
    this(errorCode, null, null);
  }

  public PolicyManagerException(String errorCode, Throwable cause) {
    this(errorCode, null, cause);
  }

  public PolicyManagerException(String errorCode, Object[] args, Throwable cause) {
    super(errorCode, cause);
    this.errorCode = errorCode;
    this.args = args;
  }

  public PolicyManagerException(Throwable cause) {
    super(cause);
    // Copies the code from an MDSAccessException or a nested PolicyManagerException, so rewrapping
    // keeps the original code; any other cause leaves it null.
    this.errorCode = cause instanceof MDSAccessException ? ((MDSAccessException) cause).getErrorCode() :
                     cause instanceof PolicyManagerException ? ((PolicyManagerException) cause).getErrorCode() : null;
    this.args = null;
  }

  public String getErrorCode() {
    return errorCode;
  }

  /**
   * A null code falls back to the cause's message, or to null with no cause; codes starting WSM-04
   * are looked up in the mds bundle, all others in policymanager, and null args become an empty
   * array.
   */
  private String format(Locale locale) {
    if (errorCode == null) {
      return getCause() == null ? null : getCause().getMessage();
    }
    String bundle = errorCode.startsWith("WSM-04") ? "mds" : "policymanager";
    return CommonUtil.getLocalizedMessage(bundle, locale, errorCode, true, args == null ? new Object[0] : args);
  }

  /**
   * Locale.ROOT keeps this text independent of the JVM's default locale; getLocalizedMessage uses
   * the default instead.
   */
  public String getMessage() {
    return format(Locale.ROOT);
  }

  public String getLocalizedMessage() {
    return format(Locale.getDefault());
  }
}
