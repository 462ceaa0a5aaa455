/*
 * Adds nothing to FormModel; it passes the form spec and form info straight to the superclass and
 * differs only by its type.
 */
package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A form that opens an external application.
 */
public class ExternalFormModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    public ExternalFormModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }
}
