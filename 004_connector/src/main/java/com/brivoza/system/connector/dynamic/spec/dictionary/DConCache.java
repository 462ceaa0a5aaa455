package com.brivoza.system.connector.dynamic.spec.dictionary;

/**
 * DConCache is the interface of the jde common cache
 */
public interface DConCache{

    /**
     * Clears this map for reuse.
     * @exception UnsupportedOperationException
     */
    void clear() throws UnsupportedOperationException;

    boolean containsKey(Object key);

    Object get(Object key);
        
    /**
     * Associates the specified object with the specified key in this map.  If
     * the map previously contained a mapping for this key, the old value is
     * replaced and returned.
     *
     * @param key Key with which the specified value is to be associated
     * @param value Value to be associated with the specified key
     * @return Previous value for the specified key, or null (invalid case)
     * @exception NullPointerException if the key is null
     */
    Object put(Object key, Object value) throws NullPointerException;
    
    /**
     * Removes and returns an object from the cache that is associated
     * with the specified <code>key</code>.
     *
     * @param key The key of the object to be removed.
     *
     * @return The object that was removed from cache, or null (invalid case)
     *         if no object was found for that key.
     */
    Object remove(Object key);
}
