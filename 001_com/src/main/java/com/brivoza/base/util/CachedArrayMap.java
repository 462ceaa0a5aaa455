package com.brivoza.base.util;

import java.lang.reflect.Array;
import java.util.Map;

/**
 * A map (kept in the map it is given) that hands out its keys and values as arrays of their types,
 * kept until the map changes.
 */
public class CachedArrayMap {
    private final Map map;
    private final Class keyType;
    private final Class valueType;
    private Object[] cachedKeys = null;
    private Object[] cachedValues = null;

    /**
     * The map is used as given. Changes made to it directly, not through put, leave the cached
     * arrays as they were.
     */
    public CachedArrayMap(Map map, Class keyType, Class valueType) {
        this.map = map;
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public synchronized Object put(Object key, Object value) {
        cachedKeys = null;
        cachedValues = null;
        return map.put(key, value);
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object[] getCachedKeyArray() {
        if (cachedKeys == null) {
            // The array has the key type, so a key of another type throws ArrayStoreException.
            cachedKeys = map.keySet().toArray((Object[]) Array.newInstance(keyType, map.size()));
        }
        return cachedKeys;
    }

    public synchronized Object[] getCachedValueArray() {
        if (cachedValues == null) {
            cachedValues = map.values().toArray((Object[]) Array.newInstance(valueType, map.size()));
        }
        return cachedValues;
    }
}
