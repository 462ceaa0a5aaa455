package com.brivoza.runtime.er;

import com.brivoza.base.spec.DSTemplate2;

import java.util.HashMap;

/**
 * Calls a named event rule, passing the operands of its in parameters and receiving its out
 * parameters.  It holds what the server's event rule statement of the same name
 * (com.brivoza.system.er.NERStatement) is built from.
 */
public class NERStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final String mFunction;
    private final DSTemplate2 mDSTemplate;
    private final HashMap mInParams;
    private final HashMap mOutParams;
    private final String mEvent;
    /**
     * This is false until setIncludeInParent(true), so by default the NER runs outside the form's
     * transaction.
     */
    private boolean mIncludeInParent = false;

    public NERStatement(int lineNumber, String function, DSTemplate2 template, HashMap inParams,
                        HashMap outParams, String event)
    {
        super(lineNumber);
        mFunction = function;
        mDSTemplate = template;
        // The parameter maps are kept as given and are not copied.
        mInParams = inParams;
        mOutParams = outParams;
        mEvent = event;
    }

    /** Runs the NER in the transaction of the form. */
    public void setIncludeInParent(boolean include) { mIncludeInParent = include; }
    public boolean isIncludeInParent() { return mIncludeInParent; }

    public String getFunction() { return mFunction; }
    public DSTemplate2 getDSTemplate() { return mDSTemplate; }
    /**
     * The getters return the stored maps themselves, so changing a returned map changes the
     * statement that the server statement is built from.
     */
    public HashMap getInParams() { return mInParams; }
    public HashMap getOutParams() { return mOutParams; }
    public String getEvent() { return mEvent; }

    public String toString()
    {
        return "NER[" + erLineNumber + "] " + mFunction;
    }
}
