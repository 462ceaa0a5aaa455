/*
 * Builds a VTForm around a FindBrowseModel; every other behaviour is that of VTForm.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.FindBrowseModel;

/**
 * A find/browse form.
 */
public class VTFindBrowse extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTFindBrowse(FindBrowseModel formModel)
    {
        super(formModel);
    }
}
