package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A find/browse form: it searches its business view and lists the rows found in its grid.
 */
public class FindBrowseModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    public FindBrowseModel(FormSpec spec, FormInfo formInfo)
    {
        // All state lives in FormModel; only the class tells a find/browse form apart.
        super(spec, formInfo);
    }
}
