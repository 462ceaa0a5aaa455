/*
 * Carries a sign-on answer as a Hashtable of named values plus separate fields for the environment
 * and role choices, language, layout direction and system errors. The list and flag setters store
 * what they are given without checks, and system errors can only be added one by one.
 */
package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The answer to a sign-on request: its values by name ("Result", "Sessionid", "USER", "ErrorID",
 * ...), the environments and roles the user may choose from, and the system errors of the request.
 */
public class LoginResponse extends Hashtable {
    static final long serialVersionUID = 1L;

    /**
     * Null until setEnvList; the vector is kept as given, not copied, so later changes by the
     * caller show here.
     */
    private Vector envList = null;
    private Vector roleList = null;
    private boolean roleChooser = false;
    private String userLanguage = null;
    private boolean rtlLayout = false;
    private Vector systemErrors = new Vector();

    public LoginResponse() {
    }

    public LoginResponse addSystemError(ErrorItem item) {
        systemErrors.addElement(item);
        return this;
    }

    /**
     * A new array holding the system errors in the order they were added, empty when none were
     * added.
     */
    public ErrorItem[] getErrors() {
        ErrorItem[] items = new ErrorItem[systemErrors.size()];
        systemErrors.copyInto(items);
        return items;
    }

    public void setEnvList(Vector envList) {
        this.envList = envList;
    }

    public Vector getEnvList() {
        return envList;
    }

    /**
     * False for both a null list and an empty one, so callers can test this before using
     * getEnvList.
     */
    public boolean isEnvList() {
        return envList != null && !envList.isEmpty();
    }

    public void setRoleList(Vector roleList) {
        this.roleList = roleList;
    }

    public Vector getRoleList() {
        return roleList;
    }

    public void setRoleChooser(boolean roleChooser) {
        this.roleChooser = roleChooser;
    }

    public boolean isRoleChooser() {
        return roleChooser;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public void setRtlLayout(boolean rtlLayout) {
        this.rtlLayout = rtlLayout;
    }

    public boolean isRtlLayout() {
        return rtlLayout;
    }
}
