package com.drarirex.pt.e1.metadata.dataAccess;

/**
 * One column of a spec table: its alias, its data type (an EVDT number), the column prefix of
 * the table and its display and file decimals.
 */
public class ColType
{
    private final String mName;
    private final int mType;
    private final String mPrefix;
    private final int mDisplayDecimal;
    private final int mFileDecimal;

    public ColType(String name, int type, String prefix, int displayDecimal, int fileDecimal)
    {
        mName = name;
        mType = type;
        mPrefix = prefix;
        mDisplayDecimal = displayDecimal;
        mFileDecimal = fileDecimal;
    }

    /** The data dictionary alias of the column, e.g. OBNM. */
    public String getName()
    {
        return mName;
    }

    public int getType()
    {
        return mType;
    }

    /** The physical column name: the table's prefix and the alias, e.g. PTOBNM. */
    public String getFullName()
    {
        // A null prefix gives the alias alone; an empty prefix gives the same text.
        return (null == mPrefix) ? mName : mPrefix + mName;
    }

    public int getDisplayDecimal()
    {
        return mDisplayDecimal;
    }

    public int getFileDecimal()
    {
        return mFileDecimal;
    }

    /**
     * Shows the full name rather than the alias, so text output shows the physical column.
     */
    public String toString()
    {
        return getFullName();
    }
}
