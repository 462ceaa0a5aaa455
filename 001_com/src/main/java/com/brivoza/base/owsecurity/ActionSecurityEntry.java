package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * Whether an action (OK, CHANGE, COPY, DELETE, ADD, SCROLL) of an application may be used, at a security level.
 */
public class ActionSecurityEntry implements Serializable {
    static final long serialVersionUID = 1L;

    private int mLevel;
    private String mID;
    private String mRun;

    public ActionSecurityEntry() {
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
