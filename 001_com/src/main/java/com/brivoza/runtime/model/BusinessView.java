package com.brivoza.runtime.model;

import com.brivoza.base.spec.DBRef;
import com.brivoza.runtime.base.BCItem;
import com.brivoza.runtime.vtcomponent.form.VTForm;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The business view a form (or its grid) fetches and updates: its name, its columns (by table
 * column) and whether it is fetched and updated.
 */
public class BusinessView implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String mName;
    private VTForm mFormOwner = null;
    /**
     * Keyed by table column, in insertion order. Adding the same column again replaces its item
     * but keeps its place.
     */
    private final Map mColumns = new LinkedHashMap();
    /**
     * A view is fetched and updated unless it is set otherwise.
     */
    private boolean mFetchView = true;
    private boolean mUpdateView = true;

    public BusinessView(String name)
    {
        mName = name;
    }

    public void setName(String name) { mName = name; }
    public void setFormOwner(VTForm form) { mFormOwner = form; }

    public void addColumn(BCItem item, DBRef column) { mColumns.put(column, item); }

    /** @return the column of the table column, or null. */
    public BCItem getBCItem(DBRef column) { return (BCItem) mColumns.get(column); }

    public void setFetchView(boolean fetch) { mFetchView = fetch; }
    public void setUpdateView(boolean update) { mUpdateView = update; }
}
