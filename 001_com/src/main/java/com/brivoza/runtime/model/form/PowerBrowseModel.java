package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A power browse form: a browse form that holds subforms.
 */
public class PowerBrowseModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /**
     * Adds nothing to FormModel; the class alone marks the form's kind.
     */
    public PowerBrowseModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }
}
