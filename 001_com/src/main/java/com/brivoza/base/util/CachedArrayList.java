package com.brivoza.base.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A list that hands out its contents as an array of its element type, kept until the list changes.
 */
public class CachedArrayList extends ArrayList {
    private static final long serialVersionUID = 1L;
    private final Class elementType;
    /**
     * Transient, so a deserialized list rebuilds its array on first use.
     */
    private transient Object[] cached = null;
    private transient int cachedModCount;

    public CachedArrayList(Class elementType) {
        this.elementType = elementType;
    }

    public CachedArrayList(Object[] contents, Class elementType) {
        this(elementType);
        if (contents != null) {
            super.addAll(Arrays.asList(contents));
        }
    }

    /** The contents as an array of the element type (for example JDBField[]). */
    public Object[] getCachedArray() {
        // modCount also catches changes not overridden here, such as removal through an iterator
        // or removeRange.
        if (cached == null || cachedModCount != modCount) {
            // The array has the element type, so callers may cast it, e.g. to JDBField[]. An
            // element of another type throws ArrayStoreException.
            cached = toArray((Object[]) Array.newInstance(elementType, size()));
            cachedModCount = modCount;
        }
        return cached;
    }

    /** Replaces the contents with the array, which is then the cached array. */
    public void setCachedArray(Object[] contents) {
        super.clear();
        super.addAll(Arrays.asList(contents));
        // The given array itself is kept and handed out until the list changes, so callers must
        // not change it afterwards.
        cached = contents;
        cachedModCount = modCount;
    }

    public boolean add(Object o) {
        cached = null;
        return super.add(o);
    }

    public void add(int index, Object o) {
        cached = null;
        super.add(index, o);
    }

    public boolean addAll(Collection c) {
        cached = null;
        return super.addAll(c);
    }

    public Object set(int index, Object o) {
        // ArrayList.set leaves modCount unchanged, so without this line the old array would still
        // be returned.
        cached = null;
        return super.set(index, o);
    }

    public Object remove(int index) {
        cached = null;
        return super.remove(index);
    }

    public boolean remove(Object o) {
        cached = null;
        return super.remove(o);
    }

    public void clear() {
        cached = null;
        super.clear();
    }
}
