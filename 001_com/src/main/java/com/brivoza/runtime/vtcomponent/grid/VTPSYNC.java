package com.brivoza.runtime.vtcomponent.grid;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.PSYNCModel;
import com.brivoza.runtime.vtcomponent.form.VTForm;

/**
 * A product synchronization grid: a parent/child grid whose nodes add up amounts and quantities.
 */
public class VTPSYNC extends VTPCGrid
{
    private static final long serialVersionUID = 1L;

    public VTPSYNC(ControlSpec spec, PSYNCModel model, VTForm form)
    {
        // A PSYNCModel is passed on as the parent/child model that VTPCGrid expects.
        super(spec, model, form);
    }
}
