package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A media object control: attachments of the form or its rows.
 */
public class VTMediaObject extends VTComponent
{
    private static final long serialVersionUID = 1L;

    public VTMediaObject(ControlSpec spec)
    {
        // Adds nothing to VTComponent; the class alone marks the control's kind.
        super(spec);
    }
}
