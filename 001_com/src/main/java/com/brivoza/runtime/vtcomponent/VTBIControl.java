package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.JDEBIControlModel;

/**
 * A business intelligence control: it shows a chart or report of business intelligence.
 */
public class VTBIControl extends VTComponent
{
    private static final long serialVersionUID = 1L;

    public VTBIControl(ControlSpec spec)
    {
        super(spec);
    }

    public void setModel(JDEBIControlModel model)
    {
        // Stored in the base model field, so getModel then returns this model.
        setModelValue(model);
    }
}
