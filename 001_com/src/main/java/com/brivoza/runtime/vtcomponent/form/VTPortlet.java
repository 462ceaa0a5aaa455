/*
 * Builds a VTForm from any FormModel; it adds no members beyond its serial id.
 */
package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.model.form.FormModel;

/**
 * A portlet.
 */
public class VTPortlet extends VTForm
{
    private static final long serialVersionUID = 1L;

    public VTPortlet(FormModel formModel)
    {
        super(formModel);
    }
}
