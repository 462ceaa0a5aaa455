/*
 * A chart control whose id, bounds, text, visibility and enabled state all come from its spec.
 */
package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * A chart control.
 */
public class VTChart extends VTComponent
{
    private static final long serialVersionUID = 1L;

    public VTChart(ControlSpec spec)
    {
        super(spec);
    }
}
