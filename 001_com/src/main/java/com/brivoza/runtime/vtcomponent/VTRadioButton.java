/*
 * Builds a radio button from its spec and adds it to its group during construction, so the group
 * learns each of its buttons; a null group throws.
 */
package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.JDERadioButtonGroupModel;

/**
 * A radio button of a group.
 */
public class VTRadioButton extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private final JDERadioButtonGroupModel mGroup;

    public VTRadioButton(ControlSpec spec, JDERadioButtonGroupModel group)
    {
        super(spec);
        mGroup = group;
        group.addButton(this);
    }
}
