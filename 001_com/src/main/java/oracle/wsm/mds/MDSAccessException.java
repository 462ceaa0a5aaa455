/*
 * Carries a repository failure as an error code with optional message arguments and cause. The
 * message text is not stored but looked up on each call through CommonUtil under "mds": getMessage
 * uses the root locale and getLocalizedMessage the default locale.
 */
package oracle.wsm.mds;

import java.util.Locale;

import oracle.wsm.common.util.CommonUtil;

/** A repository operation failed; the error code names the message (WSM-04xxx). */
public class MDSAccessException extends Exception {
  private final String errorCode;
  private final Object[] args;

  public MDSAccessException(String errorCode) {
    this(errorCode, null, null);
  }

  public MDSAccessException(String errorCode, Object[] args) {
    this(errorCode, args, null);
  }

  public MDSAccessException(String errorCode, Throwable cause) {
    this(errorCode, null, cause);
  }

  public MDSAccessException(String errorCode, Object[] args, Throwable cause) {
    // The code is also handed to the superclass as its detail message, though getMessage is
    // overridden to look it up instead.
    super(errorCode, cause);
    this.errorCode = errorCode;
    this.args = args;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    // A null args array becomes an empty one, so the lookup always gets an array; e.g. new
    // MDSAccessException("WSM-04509", e) formats with no arguments.
    return CommonUtil.getLocalizedMessage("mds", Locale.ROOT, errorCode, true, args == null ? new Object[0] : args);
  }

  public String getLocalizedMessage() {
    return CommonUtil.getLocalizedMessage("mds", Locale.getDefault(), errorCode, true, args == null ? new Object[0] : args);
  }
}
