package com.brivoza.runtime.er;

import java.io.Serializable;

/**
 * A statement of the event rules of the web client, with the line of the event rules editor it
 * was written on.
 */
public abstract class ERStatement implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * This is the line in the event rules editor, and subclasses print it in their toString.
     */
    protected int erLineNumber;

    protected ERStatement(int lineNumber)
    {
        erLineNumber = lineNumber;
    }

    public int getLineNumber()
    {
        return erLineNumber;
    }
}
