package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A power fix/inspect form: a fix/inspect form that holds subforms.
 */
public class PowerFixInspectModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /**
     * Adds nothing to FormModel; the class alone marks the form as power fix/inspect.
     */
    public PowerFixInspectModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }
}
