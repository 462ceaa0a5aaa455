package com.brivoza.runtime.generator.webjiti;

/**
 * Thrown when generation on demand (WebJITI) cannot be set up.  The message carries the error
 * number of the failure.
 */
public class WebJITIException extends Exception
{
    private static final long serialVersionUID = 1L;

    public WebJITIException(String message, int errorNumber, Throwable cause)
    {
        // For example, message "No login" with error 5 reads "No login (error 5)".
        super(message + " (error " + errorNumber + ")", cause);
    }
}
