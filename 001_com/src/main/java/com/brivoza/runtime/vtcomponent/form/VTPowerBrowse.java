/*
 * Builds a VTForm around a PowerBrowseModel; all other behaviour is inherited from VTForm.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.PowerBrowseModel;

/**
 * A power browse form.
 */
public class VTPowerBrowse extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTPowerBrowse(PowerBrowseModel formModel)
    {
        super(formModel);
    }
}
