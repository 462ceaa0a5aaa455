/*
 * Holds the settings of one grid column. The constructor fixes its id, title, data dictionary
 * item, QBE form name and table reference from a control spec, and the setters later change how it
 * is shown and edited. JDEGridModel finds a column by its id or by its table reference through the
 * getters.
 */
package com.brivoza.runtime.model.grid;

import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;

import java.io.Serializable;

/**
 * A column of a grid: its id, title, the table column or data dictionary item it shows, and how it
 * is shown and edited.
 */
public class ColumnInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Long mIDObject;
    private final String mColumnTitle;
    private final DDInfo mDDInfo;
    private final DBRef mDBRef;
    private final String mQBEFormName;
    /**
     * Until the setters run, a column is editable and visible, with zero option and justification
     * bits and no on or off values.
     */
    private int mColumnOption = 0;
    private int mJustification = 0;
    private boolean mEditable = true;
    private boolean mVisible = true;
    private boolean mFDAText = false;
    private boolean mHasEROnVA = false;
    private String mOnValue = null;
    private String mOffValue = null;

    public ColumnInfo(ControlSpec spec, DDInfo ddInfo, String columnTitle, String qbeFormName)
    {
        // The spec's id is boxed to a Long so that JDEGridModel can match it with equals in
        // getColumnIndexByIDObject.
        mIDObject = Long.valueOf(spec.idObject);
        mDDInfo = ddInfo;
        mColumnTitle = columnTitle;
        mQBEFormName = qbeFormName;
        // With no data dictionary name the column has a null table reference; otherwise both names
        // are trimmed, and a missing table name becomes an empty string.
        mDBRef = (null == spec.szDict) ? null
                 : new DBRef(spec.szDict.trim(), null == spec.szTable ? "" : spec.szTable.trim());
    }

    public Long getIDObject() { return mIDObject; }
    public String getColumnTitle() { return mColumnTitle; }
    public DBRef getDBRef() { return mDBRef; }

    public int getColumnOption() { return mColumnOption; }
    public void setColumnOption(int option) { mColumnOption = option; }

    public void setJustification(int justification) { mJustification = justification; }
    public void setEditable(boolean editable) { mEditable = editable; }
    public void setVisible(boolean visible) { mVisible = visible; }
    public void setIsFDAText(boolean fdaText) { mFDAText = fdaText; }
    public void setOnValue(String value) { mOnValue = value; }
    public void setOffValue(String value) { mOffValue = value; }

    /** Event rules run when the visual assist of the column is used. */
    public void setHasEROnVA() { mHasEROnVA = true; }
}
