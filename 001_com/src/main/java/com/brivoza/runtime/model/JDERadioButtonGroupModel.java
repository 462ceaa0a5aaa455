package com.brivoza.runtime.model;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.vtcomponent.VTRadioButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of radio buttons: the data dictionary item their values are of, and the buttons.
 */
public class JDERadioButtonGroupModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Long mIDObject;
    private final DDInfo mDDInfo;
    private final List mButtons = new ArrayList();

    /** A group that stands for no data item. */
    public JDERadioButtonGroupModel()
    {
        // A group built this way has neither an id nor a data dictionary item.
        mIDObject = null;
        mDDInfo = null;
    }

    public JDERadioButtonGroupModel(ControlSpec spec, DDInfo ddInfo)
    {
        mIDObject = Long.valueOf(spec.idObject);
        mDDInfo = ddInfo;
    }

    public void addButton(VTRadioButton button)
    {
        // Buttons are kept in the order added, and nothing stops the same button from being added
        // twice.
        mButtons.add(button);
    }
}
