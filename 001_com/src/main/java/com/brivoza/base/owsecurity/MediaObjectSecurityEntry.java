package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * One media object permission (CHANGE, VIEW, DELETE, ADD) and its value, at a security level.
 */
public class MediaObjectSecurityEntry implements Serializable {
    static final long serialVersionUID = 1L;

    private int mLevel;
    private String mFlagName;
    private String mFlagValue;

    public MediaObjectSecurityEntry() {
    }

    public void setLevel(int value) {
        mLevel = value;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setFlagName(String value) {
        mFlagName = value;
    }

    public String getFlagName() {
        return mFlagName;
    }

    public void setFlagValue(String value) {
        mFlagValue = value;
    }

    public String getFlagValue() {
        return mFlagValue;
    }
}
