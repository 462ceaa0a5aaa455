package com.brivoza.runtime.vtcomponent;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * An edit field, typed by its data dictionary item, possibly with a visual assist (search form).
 */
public class VTTextField extends VTComponent
{
    private static final long serialVersionUID = 1L;

    /** Control flag bit: a value must be entered. */
    static final int REQUIRED_ENTRY = 0x10;

    private final DDInfo mDDInfo;
    private final String mFormName;
    private final boolean mRequiredEntry;
    /**
     * Starts false and only setHasEROnVA sets it; nothing in this class clears it again.
     */
    private boolean mHasEROnVA = false;

    public VTTextField(ControlSpec spec, DDInfo ddInfo, String formName)
    {
        super(spec);
        mDDInfo = ddInfo;
        mFormName = formName;
        // Only this one bit of dwFlags is tested; other bits set in the same spec do not affect
        // the result.
        mRequiredEntry = 0 != (spec.dwFlags & REQUIRED_ENTRY);
    }

    public boolean isRequiredEntry() { return mRequiredEntry; }

    /** Event rules run when the visual assist of the field is used. */
    public void setHasEROnVA() { mHasEROnVA = true; }
}
