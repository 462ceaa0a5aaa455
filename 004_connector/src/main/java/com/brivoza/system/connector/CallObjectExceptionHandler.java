package com.brivoza.system.connector;

import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.CallObjectSystemException;

/**
 * CallObject exception handler.
 */

public class CallObjectExceptionHandler
{
    /**
     * A method used to discriminate between different CallObject exceptions.
     * Returns a CallObjectIgnoreException if the exception can be ignored,
     * a CallObjectRetryException if the call can be retried, and
     * a FatalException otherwise.
     */
    public static reject handle(CallObjectException e)
    {
        // Only system exceptions are sorted by error code; any other kind is always fatal.
        if (! (e instanceof CallObjectSystemException))
            return (new FatalException(e.toString(), e));

        CallObjectSystemException c = (CallObjectSystemException) e;

        // The code is read from e and the message from c; both refer to the same object.
        switch (e.getErrorCode())
        {
        // Codes 0, 1001 and 1012 are treated as ignorable; 1000 and 1008 as retryable; every other
        // code is fatal.
        case 0:
        case 1001:
        case 1012:
            return (new CallObjectIgnoreException(c.messageText(), c));
        case 1000:
        case 1008:
            return (new CallObjectRetryException(c.messageText(), c));
        default:
            return (new FatalException(c.messageText(), c));
        }
    }
}
