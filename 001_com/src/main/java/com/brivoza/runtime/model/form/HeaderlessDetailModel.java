package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

import java.util.ArrayList;

/**
 * A headerless detail form: one business view, whose rows are shown in the grid and whose header
 * columns in the form's fields.
 */
public class HeaderlessDetailModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts true, unlike PowerEditModel, where fetching the header view starts off.
     */
    private boolean mFetchHeaderView = true;
    private ArrayList mJoinedHeaderColumns = new ArrayList();

    public HeaderlessDetailModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }

    /** Whether the header columns are fetched with the rows. */
    public void setFetchHeaderView(boolean fetch) { mFetchHeaderView = fetch; }

    /**
     * Stores the caller's list itself; later changes to that list show here.
     */
    public void setJoinedHeaderColumns(ArrayList columns) { mJoinedHeaderColumns = columns; }
}
