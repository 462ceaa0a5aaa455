package com.brivoza.runtime.er;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A block of event rule statements: the rules of an event, or the body of an If, Else or While.
 * While the rules are read, the block also records why reading it stopped: the end of the block,
 * an Else, an Else-If (with its record and line) or a disabled block.
 */
public class StatementBlock implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final List mStatements = new ArrayList();
    /**
     * These two settings are serialized with the block.
     */
    private boolean mRepeatForSelected = false;
    private boolean mTriggerHTMLPost = false;

    /**
     * The reading state is transient: a block that has been deserialized starts again with false,
     * null and 0. Nothing clears these flags once they are set.
     */
    private transient boolean mCompleted = false;
    private transient boolean mAtElse = false;
    private transient boolean mAtElseIf = false;
    private transient boolean mDisabled = false;
    private transient IGBRRecord mElseIf = null;
    private transient int mElseIfLineNum = 0;

    public StatementBlock()
    {
    }

    public void addStatement(ERStatement statement)
    {
        mStatements.add(statement);
    }

    /** @return the statements of the block, in order. */
    public List getStatements()
    {
        // This returns the live list, so changes made through it alter the block.
        return mStatements;
    }

    public boolean isEmpty()
    {
        return mStatements.isEmpty();
    }

    /** Drops every statement of the block. */
    public void empty()
    {
        // The reading flags and the Else-If record are kept; only the statements go.
        mStatements.clear();
    }

    /** The end of the block was read. */
    public void isNowComplete()
    {
        mCompleted = true;
    }

    public boolean hasCompleted()
    {
        return mCompleted;
    }

    /** An Else was read: the block ends and the Else block begins. */
    public void isAtAnElse()
    {
        mAtElse = true;
    }

    public boolean foundAnElse()
    {
        return mAtElse;
    }

    /** An Else-If was read: the block ends and the Else-If begins. */
    public void isAtAnElseIf()
    {
        mAtElseIf = true;
    }

    public boolean foundAnElseIf()
    {
        return mAtElseIf;
    }

    /**
     * The Else-If record and its line are meaningful only after isAtAnElseIf has been called.
     */
    public void setElseIf(IGBRRecord elseIf)
    {
        mElseIf = elseIf;
    }

    public IGBRRecord getElseIf()
    {
        return mElseIf;
    }

    public void setElseIfLineNum(int lineNumber)
    {
        mElseIfLineNum = lineNumber;
    }

    public int getElseIfLineNum()
    {
        return mElseIfLineNum;
    }

    /** The rules of the block are disabled. */
    public void setBlockIsDisabled()
    {
        mDisabled = true;
    }

    public boolean isBlockDisabled()
    {
        return mDisabled;
    }

    /** Runs the block once for each selected grid row. */
    public void setRepeatForSelected(boolean repeat)
    {
        mRepeatForSelected = repeat;
    }

    /** Posts the form to the server before the block runs. */
    public void setTriggerHTMLPost(boolean post)
    {
        mTriggerHTMLPost = post;
    }

    public String toString()
    {
        return "Block" + mStatements;
    }
}
