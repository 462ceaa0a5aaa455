package com.brivoza.runtime.base;

import com.brivoza.runtime.vtcomponent.VTComponent;

import java.io.Serializable;

/**
 * A column of the business view of a form: whether it is a key, the form control it is shown in,
 * its data dictionary item, type and sort.
 */
public class BCItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Final: whether the column is a key is fixed at construction, while the control, dictionary
     * item, type and sort can be set later.
     */
    private final boolean mDBKey;
    private VTComponent mFCControl;
    private String mDictName;
    private boolean mPrimaryKeyNonPrimaryTable = false;
    private int mDataType = 0;
    private int mDataTypeLength = 0;
    private int mSortSeqNo = 0;
    /**
     * '\0' until setSortOrder is called, as the numeric fields stay 0 until set.
     */
    private char mSortOrder = '\0';

    public BCItem(boolean dbKey, VTComponent fcControl, String dictName)
    {
        mDBKey = dbKey;
        mFCControl = fcControl;
        mDictName = dictName;
    }

    public boolean isDBKey() { return mDBKey; }

    /** A required column of a table of the view other than its primary table. */
    public boolean getIsPrimaryKeyNonPrimaryTable() { return mPrimaryKeyNonPrimaryTable; }
    public void setIsPrimaryKeyNonPrimaryTable(boolean value) { mPrimaryKeyNonPrimaryTable = value; }

    public void setFCControl(VTComponent control) { mFCControl = control; }
    public void setDictName(String dictName) { mDictName = dictName; }
    public void setDataType(int dataType) { mDataType = dataType; }
    public void setDataTypeLength(int length) { mDataTypeLength = length; }
    public void setSortSeqNo(int sortSeqNo) { mSortSeqNo = sortSeqNo; }
    public void setSortOrder(char sortOrder) { mSortOrder = sortOrder; }

    public String toString()
    {
        // Shows only the dictionary item and the key flag; a null dictionary name prints as null.
        return "BCItem[" + mDictName + (mDBKey ? ", key" : "") + "]";
    }
}
