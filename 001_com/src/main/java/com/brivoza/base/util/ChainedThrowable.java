package com.brivoza.base.util;

/**
 * A throwable that carries the throwable that caused it.
 */
public interface ChainedThrowable {
    /**
     * Same signature as Throwable.getCause, so any Throwable subclass already meets it.
     */
    Throwable getCause();
}
