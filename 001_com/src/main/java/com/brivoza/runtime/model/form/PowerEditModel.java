package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A power edit form: an edit form that holds subforms.
 */
public class PowerEditModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts false, unlike HeaderlessDetailModel, where fetching the header view starts on.
     */
    private boolean mFetchHeaderView = false;

    public PowerEditModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }

    /** Whether the header view is fetched as well as the grid's. */
    public void setFetchHeaderView(boolean fetch) { mFetchHeaderView = fetch; }
}
