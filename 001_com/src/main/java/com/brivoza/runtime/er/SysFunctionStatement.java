package com.brivoza.runtime.er;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.DDOverrideSpec;

import java.util.Vector;

/**
 * Calls a system function of the web client (hide a control, set a grid color ...) with its
 * parameters, for the control whose event it belongs to.
 */
public class SysFunctionStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final short mFunctionType;
    private final Vector mParams;
    private final Long mControl;
    private final String mEvent;
    /**
     * Both are null until they are set, and null means that no data dictionary override or info
     * was given.
     */
    private DDOverrideSpec mDDOverride = null;
    private DDInfo mDDInfo = null;

    public SysFunctionStatement(int lineNumber, short functionType, Vector params, Long control, String event)
    {
        super(lineNumber);
        mFunctionType = functionType;
        // The Vector is kept, not copied.
        mParams = params;
        mControl = control;
        mEvent = event;
    }

    public void setDDOverride(DDOverrideSpec override) { mDDOverride = override; }
    public void setDDInfo(DDInfo ddInfo) { mDDInfo = ddInfo; }

    public String toString()
    {
        // The type and the parameters are printed with no separator between them: type 12 with [a]
        // prints as "12[a]".
        return "SysFunction[" + erLineNumber + "] " + mFunctionType + mParams;
    }
}
