package com.brivoza.system.security;

/**
 * A failure in talking to the security server or in the data it returned.
 */
public class SecurityServerException extends Exception {
    private static final long serialVersionUID = 1L;

    public SecurityServerException(String message) {
        super(message);
    }

    public SecurityServerException(Throwable cause) {
        // The cause's message becomes this exception's message; a null cause gives a null message.
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public SecurityServerException(Throwable cause, String message) {
        super(message, cause);
    }
}
