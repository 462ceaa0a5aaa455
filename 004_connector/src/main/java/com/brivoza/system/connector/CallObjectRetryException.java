package com.brivoza.system.connector;

/**
 * Exception common to various checked exception classes.
 * Thrown when a CallObjectException is retryable.
 */

public class CallObjectRetryException extends RecoverableException
{
    public CallObjectRetryException(String message,
                                    java.lang.Exception e)
    {
        // The cause is kept so a retry decision can still inspect the original exception.
        super(message, e);
    }
}
