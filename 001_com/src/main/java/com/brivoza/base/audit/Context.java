/*
 * Names the four parts of the place a change is made. The object name and the event can be
 * replaced later through their setters. The form-or-version and version names stay as the
 * constructor set them.
 */
package com.brivoza.base.audit;

import java.io.Serializable;

/**
 * Where an audited change is made: the application (object), the form or report version, the
 * version and the event.
 */
public class Context implements Serializable {
    private static final long serialVersionUID = 1L;

    private String objectName;
    private final String formOrVersionName;
    private final String versionName;
    private String event;

    /**
     * Values are stored as given, with no trimming or null checks.
     */
    public Context(String objectName, String formOrVersionName, String versionName, String event) {
        this.objectName = objectName;
        this.formOrVersionName = formOrVersionName;
        this.versionName = versionName;
        this.event = event;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getFormOrVersionName() {
        return formOrVersionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * Joins the four parts with '/'; a null part shows as "null", for example
     * "APP/null/null/EDIT".
     */
    public String toString() {
        return objectName + "/" + formOrVersionName + "/" + versionName + "/" + event;
    }
}
