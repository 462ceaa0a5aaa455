/*
 * A VTFormGrid whose constructor takes only a VTPCGrid, so the grid it wraps is always a
 * parent/child grid; otherwise it behaves as VTFormGrid.
 */
package com.brivoza.runtime.vtcomponent.grid;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.grid.FormGridModel;

/**
 * The parent/child grid of a form.
 */
public class VTPCFormGrid extends VTFormGrid
{
    private static final long serialVersionUID = 1L;

    public VTPCFormGrid(FormGridModel model, VTPCGrid grid, ControlSpec spec)
    {
        super(model, grid, spec);
    }
}
