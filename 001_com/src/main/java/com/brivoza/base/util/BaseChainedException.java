/*
 * Exception that passes its message and cause to Exception, whose getCause fulfils
 * ChainedThrowable.
 */
package com.brivoza.base.util;

/**
 * An exception that carries the exception that caused it.
 */
public class BaseChainedException extends Exception implements ChainedThrowable {
    private static final long serialVersionUID = 1L;

    public BaseChainedException(String message) {
        super(message);
    }

    public BaseChainedException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseChainedException(Throwable cause) {
        super(cause);
    }
}
