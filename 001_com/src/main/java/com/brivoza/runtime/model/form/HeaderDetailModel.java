package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;
import com.brivoza.runtime.model.BusinessView;

import java.util.ArrayList;

/**
 * A header/detail form: a header business view shown in the form's fields and a detail business
 * view shown in its grid.
 */
public class HeaderDetailModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    private final BusinessView mDetailBusinessView;
    /** The header columns the detail view is joined on. */
    private ArrayList mJoinedHeaderColumns = new ArrayList();

    public HeaderDetailModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
        // The detail view starts with an empty name, while the header view takes the view name of
        // the spec.
        mDetailBusinessView = new BusinessView("");
    }

    public BusinessView getDetailBusinessView() { return mDetailBusinessView; }

    /**
     * Stores the caller's list itself, null included; later changes to that list show here.
     */
    public void setJoinedHeaderColumns(ArrayList columns) { mJoinedHeaderColumns = columns; }
}
