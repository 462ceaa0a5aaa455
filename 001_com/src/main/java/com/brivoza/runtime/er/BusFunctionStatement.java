package com.brivoza.runtime.er;

import com.brivoza.base.spec.DSTemplate2;

import java.util.HashMap;

/**
 * Calls a business function, passing the operands of its in parameters (by data structure item id)
 * and receiving its out parameters into operands.  It holds what the server's event rule
 * statement of the same name (com.brivoza.system.er.BusFunctionStatement) is built from.
 */
public class BusFunctionStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final String mFunction;
    private final String mDSName;
    private final DSTemplate2 mDSTemplate;
    /**
     * Keyed by data structure item id; the maps are held as passed, so later changes by the caller
     * show here.
     */
    private final HashMap mInParams;
    private final HashMap mOutParams;
    private final String mEvent;
    /**
     * The three flags are false until set after construction.
     */
    private boolean mRunAsync = false;
    private boolean mIncludeInParent = false;
    private boolean mTransferFilterRequired = false;

    /**
     * All arguments are kept as given, without null checks; the line number goes to ERStatement.
     */
    public BusFunctionStatement(int lineNumber, String function, String dsName, DSTemplate2 template,
                                HashMap inParams, HashMap outParams, String event)
    {
        super(lineNumber);
        mFunction = function;
        mDSName = dsName;
        mDSTemplate = template;
        mInParams = inParams;
        mOutParams = outParams;
        mEvent = event;
    }

    public void setAsyncFlag(boolean async) { mRunAsync = async; }
    public boolean isAsync() { return mRunAsync; }

    /** Runs the function in the transaction of the form. */
    public void setIncludeInParent(boolean include) { mIncludeInParent = include; }
    public boolean isIncludeInParent() { return mIncludeInParent; }

    /** Passes the form's filter to the function. */
    public void setTransferFilterRequired(boolean required) { mTransferFilterRequired = required; }

    public String getFunction() { return mFunction; }
    public String getDSName() { return mDSName; }
    public DSTemplate2 getDSTemplate() { return mDSTemplate; }
    /**
     * Returns the map itself, so callers can change the parameters of this statement.
     */
    public HashMap getInParams() { return mInParams; }
    public HashMap getOutParams() { return mOutParams; }
    public String getEvent() { return mEvent; }

    public String toString()
    {
        return "BusFunction[" + erLineNumber + "] " + mFunction + "(" + mDSName + ")";
    }
}
