package com.brivoza.base.owsecurity;

import java.io.Serializable;

/**
 * The security entries of one security type, in three sets: the user's own, those of the user's
 * roles, and the public ones.
 */
public class OWGenSecurity implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * Never null: the setters turn null into an empty array, so callers can loop without a check.
     * The getters return the stored array itself, and elements must be cast by the caller.
     */
    private Object[] mUserSecurityEntry = new Object[0];
    private Object[] mGroupSecurityEntry = new Object[0];
    private Object[] mPublicSecurityEntry = new Object[0];

    public OWGenSecurity() {
    }

    public Object[] getUserSecurityEntry() {
        return mUserSecurityEntry;
    }

    public void setUserSecurityEntry(Object[] entries) {
        mUserSecurityEntry = (entries == null) ? new Object[0] : entries;
    }

    public Object[] getGroupSecurityEntry() {
        return mGroupSecurityEntry;
    }

    public void setGroupSecurityEntry(Object[] entries) {
        mGroupSecurityEntry = (entries == null) ? new Object[0] : entries;
    }

    public Object[] getPublicSecurityEntry() {
        return mPublicSecurityEntry;
    }

    public void setPublicSecurityEntry(Object[] entries) {
        mPublicSecurityEntry = (entries == null) ? new Object[0] : entries;
    }
}
