package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.ExternalFormModel;

/**
 * A form that opens an external application.
 */
public class VTExternalApp extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTExternalApp(ExternalFormModel formModel)
    {
        // Accepts only an ExternalFormModel, which VTForm keeps as the form's model.
        super(formModel);
    }
}
