package com.brivoza.runtime.er.erobjects;

/**
 * A literal operand: its value is fixed when the rules are generated.
 */
public class LIERObject extends ERObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The value is null until setValue is called.
     */
    private Object mValue = null;

    public LIERObject(Long id)
    {
        super(id);
    }

    public Object getValue(Object state, int row)
    {
        // The state and the row are ignored: a literal has one value for every row.
        return mValue;
    }

    public void setValue(Object state, int row, Object value)
    {
        mValue = value;
    }

    public String toString()
    {
        return "LI(" + mValue + ")";
    }
}
