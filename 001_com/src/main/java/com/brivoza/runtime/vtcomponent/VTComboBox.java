package com.brivoza.runtime.vtcomponent;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A drop down list, typed by its data dictionary item, whose values are its user defined codes.
 */
public class VTComboBox extends VTComponent
{
    private static final long serialVersionUID = 1L;

    /**
     * Null for the saved query list, which passes no dictionary item.
     */
    private final DDInfo mDDInfo;
    private final boolean mRequiredEntry;

    public VTComboBox(ControlSpec spec, DDInfo ddInfo)
    {
        super(spec);
        mDDInfo = ddInfo;
        // Tests the text field's required entry bit, so both controls read the same bit of
        // dwFlags.
        mRequiredEntry = 0 != (spec.dwFlags & VTTextField.REQUIRED_ENTRY);
    }

    public boolean isRequiredEntry() { return mRequiredEntry; }
}
