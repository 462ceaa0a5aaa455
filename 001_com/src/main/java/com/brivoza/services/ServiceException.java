package com.brivoza.services;

/**
 * A service (for example the object lookup service) could not be found or made.
 */
public class ServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        // Keeps the underlying failure as the cause, so its stack trace is not lost.
        super(message, cause);
    }
}
