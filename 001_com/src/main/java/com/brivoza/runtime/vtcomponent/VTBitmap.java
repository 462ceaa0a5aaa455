package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * An image; its text names the image file.
 */
public class VTBitmap extends VTComponent
{
    private static final long serialVersionUID = 1L;

    public VTBitmap(ControlSpec spec)
    {
        super(spec);
    }

    public String getImageName()
    {
        // Spaces around the name are dropped; null text gives null, and text of only spaces gives
        // an empty name.
        return null == getTitle() ? null : getTitle().trim();
    }
}
