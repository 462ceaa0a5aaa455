package com.brivoza.base.util;

import java.util.List;
import java.util.Set;

/**
 * A map that keeps every value put under a key, in the order put.
 */
public interface MultiMap {
    /**
     * Values accumulate, so putting the same value twice keeps both.
     */
    void put(Object key, Object value);

    /** The values under the key, or null when there are none. */
    List get(Object key);

    Set keySet();

    boolean isEmpty();
}
