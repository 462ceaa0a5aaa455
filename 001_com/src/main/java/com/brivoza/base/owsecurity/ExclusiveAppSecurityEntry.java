package com.brivoza.base.owsecurity;

/**
 * Whether an application runs with exclusive application security, at a security level.
 */
public class ExclusiveAppSecurityEntry extends SecurityLevelEntry {
    static final long serialVersionUID = 1L;

    /**
     * Null until set. The security level comes from SecurityLevelEntry.
     */
    private String mExAppSecurity;

    public ExclusiveAppSecurityEntry() {
    }

    public void setExAppSecurity(String value) {
        mExAppSecurity = value;
    }

    public String getExAppSecurity() {
        return mExAppSecurity;
    }
}
