/*
 * Builds a VTForm around a FixInspectModel; everything else it inherits from VTForm unchanged.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.FixInspectModel;

/**
 * A fix/inspect form.
 */
public class VTFixInspect extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTFixInspect(FixInspectModel formModel)
    {
        super(formModel);
    }
}
