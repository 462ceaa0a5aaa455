package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * Whether an application runs with exclusive application security, at a security level.
 */
public class ExclusiveAppSecurityEntry implements Serializable {
    static final long serialVersionUID = 1L;

    private int mLevel;
    private String mExAppSecurity;

    public ExclusiveAppSecurityEntry() {
    }

    public void setLevel(int value) {
        mLevel = value;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setExAppSecurity(String value) {
        mExAppSecurity = value;
    }

    public String getExAppSecurity() {
        return mExAppSecurity;
    }
}
