package com.brivoza.base.owsecurity;

/**
 * Whether an object (by its id) may be run, at a security level.
 */
abstract class RunSecurityEntry<T> extends IDSecurityEntry<T> {
    static final long serialVersionUID = 1L;

    /**
     * Null until set. The id comes from IDSecurityEntry.
     */
    private String mRun;

    public void setRun(String value) {
        mRun = value;
    }

    public String getRun() {
        return mRun;
    }
}
