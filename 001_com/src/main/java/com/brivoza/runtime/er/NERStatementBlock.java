package com.brivoza.runtime.er;

/**
 * The statement block of a named event rule, which also knows how many lines of its editor come
 * before its first statement, so that line numbers match the editor.
 */
public class NERStatementBlock extends StatementBlock
{
    private static final long serialVersionUID = 1L;

    /**
     * The offset is 0 until it is set, which means the line numbers count from the editor's first
     * line.
     */
    private int mLineNumberOffset = 0;

    public NERStatementBlock()
    {
    }

    public void setEREditorLineNumberOffset(int offset)
    {
        mLineNumberOffset = offset;
    }
}
