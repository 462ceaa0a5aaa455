package com.brivoza.runtime.er;

import com.brivoza.runtime.interfac.IExpression;

import java.util.HashMap;

/**
 * A table I/O operation (open, select, fetch, insert, update, delete ...) on a table, business view
 * or table handle.
 */
public class TableIOStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final String mObjectName;
    private final short mOperation;
    private final short mElementType;
    /**
     * The key index is 0 until setKeyIndex is called.
     */
    private int mKeyIndex = 0;
    private boolean mInTransaction = false;
    private IExpression mHandle = null;
    /**
     * The handle and the environment name are null until they are set.
     */
    private IExpression mEnvName = null;
    /** The comparison of each key column, by column. */
    private HashMap mFilters = null;
    /** The operands sent to the table, and those the table fills, by column. */
    private HashMap mFromParams = null;
    /**
     * Null until setParams is called; both maps are always set together, and neither is copied.
     */
    private HashMap mToParams = null;

    public TableIOStatement(int lineNumber, String objectName, short operation, short elementType)
    {
        super(lineNumber);
        mObjectName = objectName;
        mOperation = operation;
        mElementType = elementType;
    }

    public void setKeyIndex(int keyIndex) { mKeyIndex = keyIndex; }

    /** Runs the operation in the transaction of the form. */
    public void setInTransaction(boolean inTransaction) { mInTransaction = inTransaction; }
    public void setHandle(IExpression handle) { mHandle = handle; }
    public void setEnvName(IExpression envName) { mEnvName = envName; }
    public void setFilters(HashMap filters) { mFilters = filters; }

    /**
     * Replaces both the from and the to parameters in one call.
     */
    public void setParams(HashMap fromParams, HashMap toParams)
    {
        mFromParams = fromParams;
        mToParams = toParams;
    }

    public String toString()
    {
        // Only the operation number and the object name are printed.
        return "TableIO[" + erLineNumber + "] " + mOperation + " " + mObjectName;
    }
}
