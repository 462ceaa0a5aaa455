package com.brivoza.runtime.er.erobjects;

import com.brivoza.runtime.interfac.IExpression;

import java.io.Serializable;

/**
 * An operand of the event rules of the web client: its id, its data type and, for operands whose
 * value is fixed when they are generated, its value.
 */
public abstract class ERObject implements IExpression, Serializable
{
    private static final long serialVersionUID = 1L;

    private final Long mID;
    /**
     * The data type is 0 until a subclass or a caller sets it.
     */
    private int mDataType = 0;

    protected ERObject(Long id)
    {
        // The id is stored as given, and getID returns it unchanged.
        mID = id;
    }

    public Object getID()
    {
        return mID;
    }

    public int getDataType()
    {
        return mDataType;
    }

    public void setDataType(int dataType)
    {
        mDataType = dataType;
    }
}
