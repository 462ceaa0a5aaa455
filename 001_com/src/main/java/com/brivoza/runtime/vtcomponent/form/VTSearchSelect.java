/*
 * Builds a plain VTForm from any FormModel, with nothing added to what VTForm does.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.FormModel;

/**
 * A search and select form.
 */
public class VTSearchSelect extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTSearchSelect(FormModel formModel)
    {
        super(formModel);
    }
}
