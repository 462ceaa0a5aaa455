package com.brivoza.system.security;

/**
 * Checks a new password against the password policy before the security server is asked to change
 * it.
 */
public interface PasswordPolicyValidator {
    /**
     * A response with error code 0 means the new password passes.
     */
    PasswordPolicyValidatorResponse validatePassword(String userId, String oldPassword, String newPassword) throws Exception;
}
