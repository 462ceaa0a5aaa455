package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * The drop down list of the saved queries of a form.
 */
public class VTSavedQueryComboBox extends VTComboBox
{
    private static final long serialVersionUID = 1L;

    public VTSavedQueryComboBox(ControlSpec spec)
    {
        // No data dictionary item; required entry still comes from the spec flags.
        super(spec, null);
    }
}
