/*
 * Pairs an error code with a cause. The code is the raw exception message, while getMessage
 * replaces it with the localized policyaccess text for that code, using no arguments.
 */
package oracle.wsm.policyaccess.impl.cache;

import java.util.Locale;

import oracle.wsm.common.util.CommonUtil;

/** The policy cache could not be used (WSM-0615x). */
public class PolicyCacheException extends Exception {
  private final String errorCode;

  public PolicyCacheException(String errorCode, Throwable cause) {
    super(errorCode, cause);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return CommonUtil.getLocalizedMessage("policyaccess", Locale.ROOT, errorCode, true);
  }
}
