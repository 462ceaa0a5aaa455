/*
 * Builds a component from its control spec and hands any text block model it is given to
 * setModelValue of the VTComponent base.
 */
package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.JDETextBlockModel;

/**
 * A block of text, with its segments.
 */
public class VTTextBlock extends VTComponent
{
    private static final long serialVersionUID = 1L;

    public VTTextBlock(ControlSpec spec)
    {
        super(spec);
    }

    public void setModel(JDETextBlockModel model)
    {
        setModelValue(model);
    }
}
