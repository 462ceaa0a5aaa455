package com.brivoza.runtime.interfac;

/**
 * A control that holds a subform.
 */
public interface ISubForm extends IControl
{
    /** Marks whether the subform holds no subform that its data is mapped to. */
    public void setLeaf(boolean leaf);
}
