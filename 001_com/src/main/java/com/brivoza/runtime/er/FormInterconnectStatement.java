/*
 * Holds what a form interconnect statement needs: the application and form to call, the version as
 * an operand, the data structure template name, and the maps of parameters passed to and received
 * from the form. The constructor fixes these. The form mode and the transaction, modeless and
 * inline flags are set afterwards through setters and default to 0 and false.
 */
package com.brivoza.runtime.er;

import com.brivoza.runtime.interfac.IExpression;

import java.util.HashMap;

/**
 * Calls a form of an application, passing the operands of its data structure.
 */
public class FormInterconnectStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final String mAppName;
    private final String mFormName;
    private final IExpression mVersion;
    private final String mDSTemplateName;
    private final HashMap mFromParams;
    private final HashMap mToParams;
    private final HashMap mTypeMap;
    /**
     * Stays 0 unless setFormMode is called; the setter's comment documents only 2, 6 and 9.
     */
    private int mFormMode = 0;
    private boolean mIncludeInTransaction = false;
    private boolean mModeless = false;
    private boolean mDisplayInline = false;

    public FormInterconnectStatement(int lineNumber, String appName, String formName, IExpression version,
                                     String dsTemplateName, HashMap fromParams, HashMap toParams, HashMap typeMap)
    {
        super(lineNumber);
        mAppName = appName;
        mFormName = formName;
        mVersion = version;
        mDSTemplateName = dsTemplateName;
        // The three maps are kept as passed, not copied, so later changes made by the caller show
        // here.
        mFromParams = fromParams;
        mToParams = toParams;
        mTypeMap = typeMap;
    }

    /** The mode the form opens in: 2 add, 6 edit, 9 copy. */
    public void setFormMode(int mode) { mFormMode = mode; }
    public void setIncludeInTransaction(boolean include) { mIncludeInTransaction = include; }
    public void setModeless(boolean modeless) { mModeless = modeless; }
    public void setDisplayInline(boolean inline) { mDisplayInline = inline; }

    public String toString()
    {
        return "FormInterconnect[" + erLineNumber + "] " + mAppName + "_" + mFormName;
    }
}
