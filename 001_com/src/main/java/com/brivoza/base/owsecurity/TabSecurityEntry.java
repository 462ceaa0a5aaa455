package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * Whether a tab page of an application may be viewed and changed, at a security level.
 */
public class TabSecurityEntry implements Serializable {
    static final long serialVersionUID = 1L;

    private int mLevel;
    private Long mID;
    private String mView;
    private String mChange;

    public TabSecurityEntry() {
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

    public void setView(String value) {
        mView = value;
    }

    public String getView() {
        return mView;
    }

    public void setChange(String value) {
        mChange = value;
    }

    public String getChange() {
        return mChange;
    }
}
