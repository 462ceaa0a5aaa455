/*
 * Builds a VTForm around a HeaderlessDetailModel and accepts only that model type; the rest comes
 * from VTForm.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.HeaderlessDetailModel;

/**
 * A headerless detail form.
 */
public class VTHeaderlessDetail extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTHeaderlessDetail(HeaderlessDetailModel formModel)
    {
        super(formModel);
    }
}
