package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * An entry of a security list, at a security level (user, role, public and object levels).
 */
abstract class SecurityLevelEntry implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * 0 until setLevel is called; the value is not checked against the known levels.
     */
    private int mLevel;

    public void setLevel(int value) {
        mLevel = value;
    }

    public int getLevel() {
        return mLevel;
    }
}
