package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A control that calls a functional interface of another application.
 */
public class VTFunctionalInterface extends VTComponent
{
    private static final long serialVersionUID = 1L;

    public VTFunctionalInterface(ControlSpec spec)
    {
        // Adds nothing to VTComponent; the class alone marks the control's kind.
        super(spec);
    }
}
