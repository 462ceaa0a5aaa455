package com.brivoza.system.connector;

/**
 * Exception common to various checked exception classes.
 * Thrown when a CallObjectException is ignorable.
 */

public class CallObjectIgnoreException extends RecoverableException
{
    public CallObjectIgnoreException(String message,
                                     java.lang.Exception e)
    {
        // The cause is kept so callers can still get at the original CallObjectException.
        super(message, e);
    }
}
