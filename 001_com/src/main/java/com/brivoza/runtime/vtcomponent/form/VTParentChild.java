package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.FormModel;

/**
 * A parent/child form: its grid shows a tree.
 */
public class VTParentChild extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTParentChild(FormModel formModel)
    {
        // Any FormModel is accepted; VTForm keeps it as the form's model.
        super(formModel);
    }
}
