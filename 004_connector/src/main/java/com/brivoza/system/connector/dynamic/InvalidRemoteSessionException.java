/*
 * ServerFailureException subtype for a bad remote session; each constructor passes its message and
 * any nested exception unchanged to the superclass.
 */
package com.brivoza.system.connector.dynamic;

/**
 * Exception thrown to indicate an invalid remote session.
 */

public class InvalidRemoteSessionException extends ServerFailureException
{
    public InvalidRemoteSessionException()
    {
        super();
    }

    public InvalidRemoteSessionException(String message)
    {
        super(message);
    }

    public InvalidRemoteSessionException(String message, Exception nestedException)
    {
        super(message, nestedException);
    }
}
