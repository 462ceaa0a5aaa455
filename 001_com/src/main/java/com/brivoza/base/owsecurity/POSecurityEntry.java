/*
 * A serializable bean that holds seven processing option permission values of one application and
 * version as strings, with the security level kept by SecurityLevelEntry. Each setter stores its
 * value as given, without checking or defaulting, so a field stays null until it is set.
 */
package com.brivoza.base.owsecurity;

/**
 * The processing option permissions of an application and version, at a security level.
 */
public class POSecurityEntry extends SecurityLevelEntry {
    /**
     * Kept fixed so that serialized entries stay readable after compatible changes to the fields;
     * changing it makes earlier serialized forms fail to load.
     */
    static final long serialVersionUID = 1L;

    private String mViewPO;
    private String mChangeVersion;
    private String mChangePO;
    private String mChangeDataSel;
    private String mFullAccess;
    private String mCanAdd;
    private String mCanModify;

    public POSecurityEntry() {
    }

    public void setViewPO(String value) {
        mViewPO = value;
    }

    public String getViewPO() {
        return mViewPO;
    }

    public void setChangeVersion(String value) {
        mChangeVersion = value;
    }

    public String getChangeVersion() {
        return mChangeVersion;
    }

    public void setChangePO(String value) {
        mChangePO = value;
    }

    public String getChangePO() {
        return mChangePO;
    }

    public void setChangeDataSel(String value) {
        mChangeDataSel = value;
    }

    public String getChangeDataSel() {
        return mChangeDataSel;
    }

    public void setFullAccess(String value) {
        mFullAccess = value;
    }

    public String getFullAccess() {
        return mFullAccess;
    }

    public void setCanAdd(String value) {
        mCanAdd = value;
    }

    public String getCanAdd() {
        return mCanAdd;
    }

    public void setCanModify(String value) {
        mCanModify = value;
    }

    public String getCanModify() {
        return mCanModify;
    }
}
