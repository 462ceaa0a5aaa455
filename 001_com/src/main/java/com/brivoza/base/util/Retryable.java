package com.brivoza.base.util;

/**
 * An operation that may be tried again: attempt returns true when it is done (successfully or
 * not) and false when it should be tried once more.
 */
public interface Retryable {
    /**
     * A failure not worth retrying should still return true.
     */
    boolean attempt();
}
