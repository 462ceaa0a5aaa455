/*
 * Passes the grid model held by the parent/child control model up to VTGrid and also keeps the
 * whole control model; that model must be non-null, because it is read first.
 */
package com.brivoza.runtime.vtcomponent.grid;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.JDEPCControlModel;
import com.brivoza.runtime.vtcomponent.form.VTForm;

/**
 * A parent/child grid: a grid whose rows form a tree.
 */
public class VTPCGrid extends VTGrid
{
    private static final long serialVersionUID = 1L;

    private final JDEPCControlModel mPCModel;

    public VTPCGrid(ControlSpec spec, JDEPCControlModel model, VTForm form)
    {
        super(spec, model.getGridModel(), form);
        mPCModel = model;
    }
}
