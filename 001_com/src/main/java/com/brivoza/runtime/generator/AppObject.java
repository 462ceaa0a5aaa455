package com.brivoza.runtime.generator;

import java.util.Vector;

/**
 * An application to generate: its forms and portlets, the mode they are generated in, its system
 * code and footer menu.
 */
public class AppObject
{
    private String mAppName = null;
    private String mSystemCode = null;
    private String mFooter = null;
    /** 0, 1 or 2 for modes 1, 2 and 3. */
    private int mMode = 0;
    private boolean mAppFromGenApp = false;
    private final Vector mFormNames = new Vector();
    private final Vector mPortletNames = new Vector();

    public String getAppName() { return mAppName; }
    public void setAppName(String appName) { mAppName = appName; }

    public String getSystemCode() { return mSystemCode; }
    public void setSystemCode(String systemCode) { mSystemCode = systemCode; }

    public String getFooter() { return mFooter; }
    public void setFooter(String footer) { mFooter = footer; }

    public int getMode() { return mMode; }
    public void setMode(int mode) { mMode = mode; }

    /**
     * The part of the generated object name between the application and the form: "_" for mode 1,
     * "_2_" for mode 2 and "_3_" for mode 3.
     */
    public String getModeString()
    {
        // Mode 0 gives "_", mode 1 gives "_2_", mode 2 gives "_3_", and a negative mode also gives
        // "_".
        return (mMode <= 0) ? "_" : "_" + (mMode + 1) + "_";
    }

    /** True when the application was listed in GenApp.ini. */
    public boolean isAppFromGenApp() { return mAppFromGenApp; }
    public void setAppFromGenApp(boolean fromGenApp) { mAppFromGenApp = fromGenApp; }

    /** Adds a form, once. */
    public void addFormName(String formName)
    {
        // Duplicates are found with equals, so the check is case-sensitive and a null name is
        // added at most once.
        if (!mFormNames.contains(formName))
        {
            mFormNames.addElement(formName);
        }
    }

    /** Adds a portlet, once. */
    public void addPortletName(String portletName)
    {
        // Like forms, portlet names are compared with equals, so the check is case-sensitive.
        if (!mPortletNames.contains(portletName))
        {
            mPortletNames.addElement(portletName);
        }
    }

    /**
     * These return the live Vectors, so a caller can add names that skip the duplicate check.
     */
    public Vector getFormNames() { return mFormNames; }
    public Vector getPortletNames() { return mPortletNames; }
    public int getNumberOfForms() { return mFormNames.size(); }
    public int getNumberOfPortlets() { return mPortletNames.size(); }
}
