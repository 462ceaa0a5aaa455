package com.brivoza.base;

import java.io.Serializable;

/**
 * The key of an application object: the application, its form (or a report and its version), the
 * mode the form runs in and the object type.
 */
public class AppObjKey implements Serializable {
    /**
     * Bump only when the serialized form changes; keys are sent between client and server.
     */
    private static final long serialVersionUID = 1L;

    private final String appID;
    private final String formID;
    private String version = "";
    private short mode = 0;
    private byte type = 0;

    public AppObjKey(String appID, String formID) {
        // Null and blank-padded ids become trimmed text, so equals, hashCode and the OIDs never
        // meet a null.
        this.appID = appID == null ? "" : appID.trim();
        this.formID = formID == null ? "" : formID.trim();
    }

    public String getAppID() {
        return appID;
    }

    public String getFormID() {
        return formID;
    }

    public String getVersion() {
        return version;
    }

    public short getMode() {
        return mode;
    }

    public void setMode(short mode) {
        this.mode = mode;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /** The object name of the application. */
    public String getOID() {
        return appID;
    }

    /** The object name of the application and form together (APP_FORM). */
    public String getAppFormOID() {
        // APP and FORM give "APP_FORM"; with no form the result is just "APP".
        return formID.length() == 0 ? appID : appID + "_" + formID;
    }

    /** The key under which security for the application and form is kept (APP|FORM). */
    public String getSecurityKey() {
        return appID + "|" + formID;
    }

    public boolean equals(Object o) {
        if (!(o instanceof AppObjKey)) {
            return false;
        }
        AppObjKey k = (AppObjKey) o;
        return appID.equals(k.appID) && formID.equals(k.formID) && version.equals(k.version) && mode == k.mode && type == k.type;
    }

    public int hashCode() {
        // Version and type are left out, but keys that are equal still hash the same.
        return (appID.hashCode() * 31 + formID.hashCode()) * 31 + mode;
    }

    public String toString() {
        return appID + "." + formID + (version.length() > 0 ? "." + version : "");
    }
}
