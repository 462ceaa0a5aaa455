/*
 * A group box and the controls added to it, kept in the order added. The list starts empty, and
 * getSubControls returns the live list rather than a copy.
 */
package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

import java.util.ArrayList;

/**
 * A group box and the controls inside it.
 */
public class VTGroupBox extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private final ArrayList mSubControls = new ArrayList();
    private boolean mCollapsible = false;

    public VTGroupBox(ControlSpec spec)
    {
        super(spec);
    }

    public void addSubControl(VTComponent control) { mSubControls.add(control); }
    public ArrayList getSubControls() { return mSubControls; }
    public void setCollapsible(boolean collapsible) { mCollapsible = collapsible; }
}
