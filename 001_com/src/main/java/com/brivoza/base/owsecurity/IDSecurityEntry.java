package com.brivoza.base.owsecurity;

/**
 * An entry of a security list for one object (by its id), at a security level.
 */
abstract class IDSecurityEntry<T> extends SecurityLevelEntry {
    static final long serialVersionUID = 1L;

    /**
     * The id type depends on the entry: String or Long.
     */
    private T mID;

    public void setID(T value) {
        mID = value;
    }

    public T getID() {
        return mID;
    }
}
