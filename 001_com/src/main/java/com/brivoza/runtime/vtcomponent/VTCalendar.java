/*
 * A calendar control whose id, bounds, text, visibility and enabled state all come from its spec.
 */
package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A calendar control.
 */
public class VTCalendar extends VTComponent
{
    private static final long serialVersionUID = 1L;

    public VTCalendar(ControlSpec spec)
    {
        super(spec);
    }
}
