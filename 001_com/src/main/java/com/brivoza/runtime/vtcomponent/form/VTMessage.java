/*
 * Builds a VTForm from any FormModel and adds no state or behaviour of its own.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.FormModel;

/**
 * A message form.
 */
public class VTMessage extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTMessage(FormModel formModel)
    {
        super(formModel);
    }
}
