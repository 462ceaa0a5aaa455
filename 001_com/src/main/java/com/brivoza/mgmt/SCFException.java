package com.brivoza.mgmt;

/**
 * An error of the management framework, carrying the numeric error code that the management
 * console reports with the message.
 */
public class SCFException extends Exception {

    private final long errorCode;

    public SCFException(String message) {
        // No code given: 0 stands for none.
        this(0L, message);
    }

    public SCFException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public SCFException(long errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * @return the error code, 0 when none was given.
     */
    public long getErrorCode() {
        return errorCode;
    }
}
