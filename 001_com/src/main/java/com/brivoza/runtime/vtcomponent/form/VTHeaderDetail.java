/*
 * Builds a VTForm around a HeaderDetailModel; all other behaviour is inherited from VTForm
 * unchanged.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.HeaderDetailModel;

/**
 * A header/detail form.
 */
public class VTHeaderDetail extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTHeaderDetail(HeaderDetailModel formModel)
    {
        super(formModel);
    }
}
