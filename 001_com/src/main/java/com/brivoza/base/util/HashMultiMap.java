/*
 * Groups values under keys in a HashMap of ArrayLists.
 */
package com.brivoza.base.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A MultiMap kept in a hash map of lists.
 */
public class HashMultiMap implements MultiMap {
    private final Map<Object, List> map = new HashMap<Object, List>();

    public void put(Object key, Object value) {
        // The list is made on the first put for a key; values keep put order and duplicates stay.
        List l = map.get(key);
        if (l == null) {
            l = new ArrayList();
            map.put(key, l);
        }
        l.add(value);
    }

    public List get(Object key) {
        // Returns the stored list itself, or null for a key never put, never an empty list.
        return map.get(key);
    }

    public Set keySet() {
        return map.keySet();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }
}
