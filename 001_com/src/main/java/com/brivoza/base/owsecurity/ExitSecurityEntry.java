package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * Whether a form or row exit of an application may be run, at a security level.
 */
public class ExitSecurityEntry implements Serializable {
    static final long serialVersionUID = 1L;

    private int mLevel;
    private Long mID;
    private String mRun;

    public ExitSecurityEntry() {
    }

    public void setLevel(int value) {
        mLevel = value;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setID(Long value) {
        mID = value;
    }

    public Long getID() {
        return mID;
    }

    public void setRun(String value) {
        mRun = value;
    }

    public String getRun() {
        return mRun;
    }
}
