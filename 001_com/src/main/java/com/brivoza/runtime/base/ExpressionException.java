package com.brivoza.runtime.base;

/**
 * Thrown when an event rule operand cannot give or take a value.
 */
public class ExpressionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ExpressionException(String message)
    {
        // The message is the only detail carried; no cause is attached.
        super(message);
    }
}
