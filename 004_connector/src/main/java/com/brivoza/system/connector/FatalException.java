package com.brivoza.system.connector;

/*
  BEGIN_CLASS_INFO
  Set Class Name=FatalException
  Set Superclass=com.brivoza.system.connector.reject
  Set Package=com.brivoza.system.connector
  END_CLASS_INFO
*/

/**
 * Signals that a fatal error occurred during an operation.
 */
public final class FatalException extends reject
{
    /**
     * Prepares a <code>FatalException</code> -- with the specified error message --
     * for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this
     *     <code>FatalException</code>.
     */
    public FatalException(String pErrorMessage)
    {
        // Both constructors only pass through to reject, so message and cause are handled the same
        // as in any other reject.
        super(pErrorMessage);
    }

    /**
     * Prepares a <code>FatalException</code> -- with the specified error message and
     * cause -- for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this
     *     <code>FatalException</code>.
     * @param pCause The <code>Exception</code> that began this processing chain, and
     *     which produced this <code>FatalException</code>.
     */
    public FatalException(String pErrorMessage, Exception pCause)
    {
        // The cause is kept by reject so the original failure stays reachable from this exception.
        super(pErrorMessage, pCause);
    }
}
