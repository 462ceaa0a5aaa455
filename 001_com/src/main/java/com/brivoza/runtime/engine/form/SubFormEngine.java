package com.brivoza.runtime.engine.form;

import com.brivoza.runtime.interfac.ISubForm;

/**
 * Handles the subforms of the forms of the web client.
 */
public final class SubFormEngine
{
    /**
     * Created with the class; every caller shares this one instance, which holds no state.
     */
    private static final SubFormEngine INSTANCE = new SubFormEngine();

    private SubFormEngine()
    {
    }

    public static SubFormEngine getSubFormEngine()
    {
        return INSTANCE;
    }

    /** Marks the subform as a leaf: it holds no subform that its data is mapped to. */
    public void setIsLeaf(ISubForm subForm)
    {
        subForm.setLeaf(true);
    }
}
