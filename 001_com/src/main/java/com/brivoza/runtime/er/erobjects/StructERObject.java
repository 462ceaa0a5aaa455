package com.brivoza.runtime.er.erobjects;

import java.util.Arrays;

/**
 * A structure of operands: the members of a data structure, a text substitution or a
 * characterization passed to a system function.
 */
public class StructERObject extends ERObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The members start as an empty array, so toString prints "Struct[]".
     */
    private Object[] mMembers = new Object[0];

    public StructERObject(Long id)
    {
        super(id);
    }

    public Object getValue(Object state, int row)
    {
        // This returns the array itself, not a copy.
        return mMembers;
    }

    /** Sets the members, an array of operands. */
    public void setValue(Object state, int row, Object value)
    {
        // A value that is not an Object[] throws ClassCastException.
        mMembers = (Object[]) value;
    }

    public String toString()
    {
        return "Struct" + Arrays.asList(mMembers);
    }
}
