package com.brivoza.runtime.vtcomponent;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A check box, typed by its data dictionary item.
 */
public class VTCheckBox extends VTComponent
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; null is accepted.
     */
    private final DDInfo mDDInfo;

    public VTCheckBox(ControlSpec spec, DDInfo ddInfo)
    {
        super(spec);
        mDDInfo = ddInfo;
    }
}
