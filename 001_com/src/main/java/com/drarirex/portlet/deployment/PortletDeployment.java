package com.drarirex.portlet.deployment;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The deployment of one portlet, as a portlet.xml portlet element holds it: its name and class, its
 * descriptions and display names by language, its init parameters and its title and keywords.
 */
public class PortletDeployment {
    private String mName;
    private String mClassName;
    private Hashtable mDescriptions = new Hashtable();
    private Hashtable mDisplayNames = new Hashtable();
    private Vector mInitParams = new Vector();
    private boolean mEditable = true;
    /**
     * Package-private with no setters; the parser in this package assigns these directly.
     */
    String mTitle;
    String mShortTitle;
    String mKeyWords;

    public PortletDeployment() {
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String className) {
        mClassName = className;
    }

    public void addDescription(String language, String description) {
        // One entry per language, so a second description in the same language replaces the first.
        // Hashtable throws NullPointerException on a null key or value.
        mDescriptions.put(language, description);
    }

    public void addDisplayName(String language, String displayName) {
        mDisplayNames.put(language, displayName);
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    /**
     * Adds an init parameter; the parameters keep the order they were added in.
     */
    public void addInitParam(String name, String value) {
        // Each entry is a two-element array {name, value}. Duplicate names are all kept.
        mInitParams.addElement(new String[] { name, value });
    }

    public void getKeyWords(StringBuffer aBuffer) {
        // Appends nothing when unset, so the buffer never gets "null".
        if (mKeyWords != null) {
            aBuffer.append(mKeyWords);
        }
    }

    public String getKeyWords() {
        return mKeyWords;
    }

    public void getShortTitle(StringBuffer aBuffer) {
        if (mShortTitle != null) {
            aBuffer.append(mShortTitle);
        }
    }

    public String getShortTitle() {
        return mShortTitle;
    }
}
