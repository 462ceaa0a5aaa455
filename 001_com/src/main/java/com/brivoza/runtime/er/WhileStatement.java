/*
 * Holds a While loop of the event rules: its condition and body, fixed at construction, plus the
 * editor line it inherits from ERStatement.
 */
package com.brivoza.runtime.er;

/**
 * Runs its block while its condition holds.
 */
public class WhileStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final Criterion mCondition;
    private final StatementBlock mBody;

    public WhileStatement(int lineNumber, Criterion condition, StatementBlock body)
    {
        super(lineNumber);
        mCondition = condition;
        mBody = body;
    }

    public String toString()
    {
        // Nests the condition's and the block's own text.
        return "While[" + erLineNumber + "] " + mCondition + " " + mBody;
    }
}
