/*
 * A checked exception with three constructors. The cause-only form takes its message from
 * cause.toString(), as Exception(Throwable) does.
 */
package com.drarirex.e1.appsdk.bizmethod;

/**
 * Thrown by business logic when a call cannot complete.
 */
public class BusinessMethodException extends Exception
{
    private static final long serialVersionUID = 1L;

    public BusinessMethodException(String message)
    {
        super(message);
    }

    public BusinessMethodException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public BusinessMethodException(Throwable cause)
    {
        super(cause);
    }
}
