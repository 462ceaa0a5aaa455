package com.brivoza.runtime.er;

import com.brivoza.runtime.base.ExpressionException;
import com.brivoza.runtime.interfac.IExpression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A calculation of event rules: an operation (OperationType number) applied to its operands, which
 * are operands (IExpression) or nested calculations.
 */
public class Expression implements IExpression, Serializable
{
    private static final long serialVersionUID = 1L;

    private final int mOperationType;
    private final List mOperands;

    public Expression(int operationType, List operands)
    {
        mOperationType = operationType;
        // The list is copied, so later changes to the caller's list do not reach the calculation,
        // and a null list throws NullPointerException.
        mOperands = new ArrayList(operands);
    }

    /** The data type of a calculation is the one of its first operand. */
    public int getDataType()
    {
        // With no operands the type is 0; otherwise the first operand must be an IExpression, and
        // a nested Expression counts as one.
        return mOperands.isEmpty() ? 0 : ((IExpression) mOperands.get(0)).getDataType();
    }

    public Object getID()
    {
        // A calculation has no id of its own.
        return null;
    }

    /** A calculation has no stored value; the web client computes it when the rule runs. */
    public Object getValue(Object state, int row)
    {
        return null;
    }

    /** A calculation cannot be assigned to. */
    public void setValue(Object state, int row, Object value) throws ExpressionException
    {
        throw new ExpressionException("A calculation cannot be assigned to");
    }

    public String toString()
    {
        return "Expression[" + mOperationType + " " + mOperands + "]";
    }
}
