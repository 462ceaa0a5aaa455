package com.brivoza.runtime.generator;

import java.util.Vector;

/**
 * A report to generate and the versions of it to generate.
 */
public class ReportObject
{
    private String mReportName = null;
    private final Vector mVersionNames = new Vector();

    public String getReportName() { return mReportName; }
    public void setReportName(String reportName) { mReportName = reportName; }

    /** Adds a version, once. */
    public void addVersionName(String versionName)
    {
        // Versions are compared with equals, so adding a name already in the list leaves the list
        // and its count unchanged.
        if (!mVersionNames.contains(versionName))
        {
            mVersionNames.addElement(versionName);
        }
    }

    /**
     * Returns the list itself, so elements added through it skip the duplicate check.
     */
    public Vector getVersionNames() { return mVersionNames; }
    public int getNumberOfVersions() { return mVersionNames.size(); }
}
