package com.brivoza.base.owsecurity;

/**
 * One media object permission (CHANGE, VIEW, DELETE, ADD) and its value, at a security level.
 */
public class MediaObjectSecurityEntry extends SecurityLevelEntry {
    static final long serialVersionUID = 1L;

    /**
     * One entry holds one flag, so an object with several permissions needs one entry for each
     * flag name.
     */
    private String mFlagName;
    private String mFlagValue;

    public MediaObjectSecurityEntry() {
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
