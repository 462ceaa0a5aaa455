/*
 * Builds a VTForm around a PowerFixInspectModel and accepts only that model type; the rest comes
 * from VTForm.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.PowerFixInspectModel;

/**
 * A power fix/inspect form.
 */
public class VTPowerFixInspect extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTPowerFixInspect(PowerFixInspectModel formModel)
    {
        super(formModel);
    }
}
