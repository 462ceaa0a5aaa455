/*
 * Carries an object's identifiers as strings that start empty, plus the sub form IDs as an array;
 * getters return what the setters stored, and toString joins five of the fields.
 */
package com.brivoza.base.util;

import java.io.Serializable;

/**
 * Identifies an application object or web object for a security or web object lookup: its
 * category, application, form, sub forms and version, its short name ID and its product and
 * reporting codes.
 */
public class ObjectID implements Serializable {
    /**
     * Fixes the serialized form's version, so stored instances read back only while the class
     * keeps this number.
     */
    private static final long serialVersionUID = 1L;

    private String webObjectCategory = "";
    private String applicationID = "";
    private String formID = "";
    /**
     * Starts as an empty array and setSubFormID turns null into one, so getSubFormIDArray never
     * returns null.
     */
    private String[] subFormIDs = new String[0];
    private String version = "";
    private String webObjectShortNameID = "";
    private String productCode = "";
    private String reportingCode = "";

    public String getWebObjectCategory() {
        return webObjectCategory;
    }

    public void setWebObjectCategory(String webObjectCategory) {
        this.webObjectCategory = webObjectCategory;
    }

    public String getApplicationID() {
        return applicationID;
    }

    /**
     * Stores applicationID despite the shorter setter name.
     */
    public void setAppID(String applicationID) {
        this.applicationID = applicationID;
    }

    public String getFormID() {
        return formID;
    }

    public void setFormID(String formID) {
        this.formID = formID;
    }

    public String[] getSubFormIDArray() {
        return subFormIDs;
    }

    public void setSubFormID(String[] subFormIDs) {
        this.subFormIDs = subFormIDs == null ? new String[0] : subFormIDs;
    }

    public String getVersion() {
        return version;
    }

    public void setVersionID(String version) {
        this.version = version;
    }

    public String getWebObjectShortNameID() {
        return webObjectShortNameID;
    }

    public void setWebObjectShortNameID(String webObjectShortNameID) {
        this.webObjectShortNameID = webObjectShortNameID;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getReportingCode() {
        return reportingCode;
    }

    public void setReportingCode(String reportingCode) {
        this.reportingCode = reportingCode;
    }

    public String toString() {
        // Leaves out sub forms, product and reporting codes; for example category W, application
        // A1, form F1, version V1 and short name S give W:A1/F1/V1/S.
        return webObjectCategory + ":" + applicationID + "/" + formID + "/" + version + "/" + webObjectShortNameID;
    }
}
