package com.brivoza.base.util;

/**
 * An object that makes copies of itself, for example for an ObjectDispenser.
 */
public interface Prototype {
    /**
     * Each call should give a distinct object, as a dispenser hands copies to different callers.
     */
    Object newCopy();
}
