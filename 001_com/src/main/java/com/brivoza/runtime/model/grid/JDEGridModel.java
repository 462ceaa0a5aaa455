package com.brivoza.runtime.model.grid;

import com.brivoza.base.spec.DBRef;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.JDEControlModel;

/**
 * The model of a grid: its columns, whether it can be edited and whether several rows can be
 * selected.
 */
public class JDEGridModel extends JDEControlModel
{
    private static final long serialVersionUID = 1L;

    /** Grid style bit: several rows can be selected. */
    private static final int MULTI_SELECT = 0x04;

    private final ColumnInfo[] mColumns;
    private final boolean mMultiSelect;
    private boolean mEditable = true;

    public JDEGridModel(ControlSpec spec, ColumnInfo[] columns)
    {
        // The array is kept, not copied; entries may be null, and the lookups below skip them.
        mColumns = columns;
        // Only bit 0x04 of the style counts; other style bits leave multi select off.
        mMultiSelect = 0 != (spec.dwStyle & MULTI_SELECT);
    }

    public int getColumnCount() { return mColumns.length; }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to getColumnCount() - 1.
     */
    public ColumnInfo getColumnInfo(int index) { return mColumns[index]; }

    /** @return the index of the column of the given id, or -1. */
    public int getColumnIndexByIDObject(Object id)
    {
        for (int i = 0; i < mColumns.length; i++)
        {
            // The first column with the id wins when ids repeat.
            if (null != mColumns[i] && mColumns[i].getIDObject().equals(id))
            {
                return i;
            }
        }
        return -1;
    }

    /** @return the id of the column that shows the table column, or null. */
    public Object getIDObjectByDBRef(DBRef column)
    {
        for (int i = 0; i < mColumns.length; i++)
        {
            // The column must not be null, since equals is called on it.
            if (null != mColumns[i] && column.equals(mColumns[i].getDBRef()))
            {
                return mColumns[i].getIDObject();
            }
        }
        return null;
    }

    public boolean isMultiSelect() { return mMultiSelect; }
    public void setEditable(boolean editable) { mEditable = editable; }
}
