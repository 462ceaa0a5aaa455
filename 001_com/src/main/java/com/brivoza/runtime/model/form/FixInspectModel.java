package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A fix/inspect form: it shows and updates one row of its business view.
 */
public class FixInspectModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /**
     * Adds nothing to FormModel; the class alone marks the form as fix/inspect.
     */
    public FixInspectModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }
}
