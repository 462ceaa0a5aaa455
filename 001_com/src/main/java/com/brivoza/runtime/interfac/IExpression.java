package com.brivoza.runtime.interfac;

import com.brivoza.runtime.base.ExpressionException;

/**
 * An operand of an event rule: a value read and written through the event rule state of the form
 * (null when the operand does not depend on it).
 */
public interface IExpression
{
    /** @return the data type (Everest data type) of the value. */
    public int getDataType();

    /** @return the id of the operand, or null when it has none. */
    public Object getID();

    /** @return the value in the given state and grid row. */
    public Object getValue(Object state, int row) throws ExpressionException;

    /** Sets the value in the given state and grid row. */
    public void setValue(Object state, int row, Object value) throws ExpressionException;
}
