package com.brivoza.system.security;

/**
 * The result of a password policy check: valid, or the number and text of the rule broken; with
 * any further information the validator returns.
 */
public class PasswordPolicyValidatorResponse {
    private final int errorCode;
    private final String errorMessageText;
    /**
     * Not final: information may be attached after the check.
     */
    private Object info;

    /** A valid password. */
    public PasswordPolicyValidatorResponse() {
        this(0, null, null);
    }

    public PasswordPolicyValidatorResponse(int errorCode, String errorMessageText, Object info) {
        this.errorCode = errorCode;
        this.errorMessageText = errorMessageText;
        this.info = info;
    }

    public boolean isValid() {
        // Only 0 is valid; any other code, negative included, means a rule was broken.
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessageText() {
        return errorMessageText;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }
}
