package com.brivoza.base.owsecurity;

/**
 * Whether a column (data item, with its table at the table level) may be viewed, added and changed, at a security level.
 */
public class ColumnSecurityEntry extends IDSecurityEntry<String> {
    static final long serialVersionUID = 1L;

    private String mTable;
    private String mView;
    private String mAdd;
    private String mChange;

    /**
     * Every value stays null until its setter is called. The id is the data item, a String.
     */
    public ColumnSecurityEntry() {
    }

    public void setTable(String value) {
        mTable = value;
    }

    public String getTable() {
        return mTable;
    }

    public void setView(String value) {
        mView = value;
    }

    public String getView() {
        return mView;
    }

    public void setAdd(String value) {
        mAdd = value;
    }

    public String getAdd() {
        return mAdd;
    }

    public void setChange(String value) {
        mChange = value;
    }

    public String getChange() {
        return mChange;
    }
}
