package com.brivoza.runtime.vtcomponent;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A static text; it may describe the value of another control, and show that a value must be
 * entered in the control it labels.
 */
public class VTLabel extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private final DDInfo mDDInfo;
    /**
     * The required field indicator is off until set.
     */
    private boolean mDispReqdFldIndicator = false;

    public VTLabel(ControlSpec spec, boolean assocDescription, DDInfo ddInfo)
    {
        super(spec);
        mDDInfo = ddInfo;
        // Kept on the label's control model, not in a field of the label.
        getModel().setAssocDescription(assocDescription);
    }

    public void setDispReqdFldIndicator(boolean display) { mDispReqdFldIndicator = display; }
}
