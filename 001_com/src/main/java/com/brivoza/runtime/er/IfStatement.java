package com.brivoza.runtime.er;

/**
 * Runs its block when its condition holds, else its else block (which may be null).
 */
public class IfStatement extends ERStatement
{
    private static final long serialVersionUID = 1L;

    private final Criterion mCondition;
    private final StatementBlock mThen;
    /**
     * This is null when the If has no Else.
     */
    private final StatementBlock mElse;

    public IfStatement(int lineNumber, Criterion condition, StatementBlock thenBlock, StatementBlock elseBlock)
    {
        super(lineNumber);
        mCondition = condition;
        mThen = thenBlock;
        mElse = elseBlock;
    }

    public String toString()
    {
        // With no Else block, this prints "else null".
        return "If[" + erLineNumber + "] " + mCondition + " " + mThen + " else " + mElse;
    }
}
