/*
 * A VTFormGrid whose constructor accepts only a VTPSYNC grid, so the grid it wraps is always a
 * product synchronization grid; the rest is VTFormGrid's.
 */
package com.brivoza.runtime.vtcomponent.grid;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.grid.FormGridModel;

/**
 * The product synchronization grid of a form.
 */
public class VTPSYNCFormGrid extends VTFormGrid
{
    private static final long serialVersionUID = 1L;

    public VTPSYNCFormGrid(FormGridModel model, VTPSYNC grid, ControlSpec spec)
    {
        super(model, grid, spec);
    }
}
