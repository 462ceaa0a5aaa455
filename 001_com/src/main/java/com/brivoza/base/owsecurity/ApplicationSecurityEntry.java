package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * Whether an application may be run, at a security level (user, role, public and object levels).
 */
public class ApplicationSecurityEntry implements Serializable {
    static final long serialVersionUID = 1L;

    private int mLevel;
    private String mID;
    private String mRun;

    public ApplicationSecurityEntry() {
    }

    public void setLevel(int value) {
        mLevel = value;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setID(String value) {
        mID = value;
    }

    public String getID() {
        return mID;
    }

    public void setRun(String value) {
        mRun = value;
    }

    public String getRun() {
        return mRun;
    }
}
