/*
 * Builds a component from its control spec and keeps the tree model passed at construction in a
 * final field.
 */
package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.JDETreeModel;

/**
 * A tree control.
 */
public class VTTree extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private final JDETreeModel mTreeModel;

    public VTTree(ControlSpec spec, JDETreeModel model)
    {
        super(spec);
        mTreeModel = model;
    }
}
