package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * Whether a button, link or image (by object id, and through value for the through levels) may be
 * viewed and used, at a security level; encode marks one whose value must be encoded for update.
 */
public class ButtonLinkImageSecurityEntry implements Serializable {
    static final long serialVersionUID = 1L;

    private String mView;
    private String mAdd;
    private String mThroughValue;
    private Long mObjectID;
    private int mLevel;
    /**
     * False until setEncode; nothing clears it again. All other values are fixed by the
     * constructor.
     */
    private boolean mEncode = false;

    /**
     * Level, object id and through value are stored as given; none of them is checked here.
     */
    public ButtonLinkImageSecurityEntry(String view, String add, String throughValue, Long objectID, int level) {
        mView = view;
        mAdd = add;
        mThroughValue = throughValue;
        mObjectID = objectID;
        mLevel = level;
    }

    public String getView() {
        return mView;
    }

    public String getAdd() {
        return mAdd;
    }

    public String getThroughValue() {
        return mThroughValue;
    }

    public Long getObjectID() {
        return mObjectID;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setEncode() {
        mEncode = true;
    }

    public boolean isEncode() {
        return mEncode;
    }
}
