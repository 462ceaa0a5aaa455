package com.brivoza.runtime.er;

import com.brivoza.runtime.interfac.IExpression;

/**
 * Assigns the value of an operand, or of a calculation (Expression), to an operand.
 */
public class AssignmentStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    /**
     * Target and source are fixed at construction and are not checked for null.
     */
    private final IExpression mTarget;
    private final IExpression mSource;

    public AssignmentStatement(int lineNumber, IExpression target, IExpression source)
    {
        super(lineNumber);
        mTarget = target;
        mSource = source;
    }

    public String toString()
    {
        // Null operands print as null.
        return "Assign[" + erLineNumber + "] " + mTarget + " = " + mSource;
    }
}
