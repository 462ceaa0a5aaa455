/*
 * Builds a VTForm around a PowerEditModel and inherits everything else from VTForm.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.PowerEditModel;

/**
 * A power edit form.
 */
public class VTPowerEdit extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTPowerEdit(PowerEditModel formModel)
    {
        super(formModel);
    }
}
