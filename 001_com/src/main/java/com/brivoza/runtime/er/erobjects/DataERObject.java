package com.brivoza.runtime.er.erobjects;

import com.brivoza.runtime.base.ExpressionException;

/**
 * An operand that refers to data of the form while it runs: a form control, grid column,
 * business view column, processing option, system value or constant, identified by the kind of
 * data (its data structure object record type) and its id.
 */
public class DataERObject extends ERObject
{
    private static final long serialVersionUID = 1L;

    /** The data structure object record type of the data. */
    private final int mKind;

    public DataERObject(int kind, Long id, int dataType)
    {
        super(id);
        mKind = kind;
        // The data type is set after super, which leaves it 0 there.
        setDataType(dataType);
    }

    /** The value lives in the form's state, which is not known when the rules are generated. */
    public Object getValue(Object state, int row)
    {
        // This always returns null, whatever the state and row.
        return null;
    }

    public void setValue(Object state, int row, Object value) throws ExpressionException
    {
        // This always throws, so form data can never be assigned here.
        throw new ExpressionException("The value of form data is set when the rules run");
    }

    public String toString()
    {
        return "DATA(" + mKind + ":" + getID() + ")";
    }
}
