package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;
import com.brivoza.runtime.vtcomponent.VTWizardControl;

/**
 * A wizard: a form whose subforms are shown one page at a time by its wizard control.
 */
public class WizardFormModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /**
     * Null until setWizardControl is called, so getWizardControl can return null.
     */
    private VTWizardControl mWizardControl = null;

    public WizardFormModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }

    public VTWizardControl getWizardControl() { return mWizardControl; }
    public void setWizardControl(VTWizardControl control) { mWizardControl = control; }
}
