/*
 * Builds a VTForm around a WizardFormModel; all other behaviour is inherited from VTForm.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.WizardFormModel;

/**
 * A wizard form.
 */
public class VTWizardForm extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTWizardForm(WizardFormModel formModel)
    {
        super(formModel);
    }
}
