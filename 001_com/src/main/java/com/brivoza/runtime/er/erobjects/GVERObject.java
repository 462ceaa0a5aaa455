package com.brivoza.runtime.er.erobjects;

import com.brivoza.runtime.base.ExpressionException;

/**
 * An event rule variable of a form (global to the form's event rules): its value lives in the
 * form's event rule state while the form runs.
 */
public class GVERObject extends ERObject
{
    private static final long serialVersionUID = 1L;

    /** The data dictionary item the variable is typed by. */
    private final String mDictItem;

    public GVERObject(Long id, String dictItem, int dataType)
    {
        super(id);
        // The dictionary item is only printed in toString.
        mDictItem = dictItem;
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
        // This always throws, so a variable can never be assigned here.
        throw new ExpressionException("The value of a variable is set when the rules run");
    }

    public String toString()
    {
        return "GV(" + getID() + " " + mDictItem + ")";
    }
}
