/*
 * Holds what a report interconnect statement needs: the report, its data structure template name,
 * the version as an operand, and the parameter maps sent and received. The constructor fixes
 * everything except the asynchronous flag.
 */
package com.brivoza.runtime.er;

import com.brivoza.runtime.interfac.IExpression;

import java.util.HashMap;

/**
 * Submits a version of a report, passing the operands of its data structure.
 */
public class ReportInterconnectStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final String mReportName;
    private final String mDSTemplateName;
    private final IExpression mVersion;
    private final HashMap mFromParams;
    private final HashMap mToParams;
    /**
     * False until setRunAsynch is called.
     */
    private boolean mRunAsynch = false;

    public ReportInterconnectStatement(int lineNumber, String reportName, String dsTemplateName, IExpression version,
                                       HashMap fromParams, HashMap toParams)
    {
        super(lineNumber);
        mReportName = reportName;
        mDSTemplateName = dsTemplateName;
        mVersion = version;
        mFromParams = fromParams;
        mToParams = toParams;
    }

    public void setRunAsynch(boolean asynch) { mRunAsynch = asynch; }

    public String toString()
    {
        // Shows only the editor line and the report name, not the parameters.
        return "ReportInterconnect[" + erLineNumber + "] " + mReportName;
    }
}
