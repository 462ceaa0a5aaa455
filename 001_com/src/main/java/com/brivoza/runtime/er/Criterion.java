package com.brivoza.runtime.er;

import com.brivoza.runtime.interfac.IExpression;

import java.io.Serializable;

/**
 * A condition of an If or While statement: a comparison of two operands, or two conditions joined
 * by AND (30) or OR (31).
 */
public class Criterion implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The type number is printed as is and is never checked against the constructor that was used.
     */
    private final byte mType;
    /**
     * This holds a Criterion for an AND or OR, and an IExpression for a comparison, so callers
     * must know which constructor built it.
     */
    private final Object mLeft;
    private final Object mRight;

    /** Joins two conditions: type 30 is AND, 31 is OR. */
    public Criterion(byte type, Criterion left, Criterion right)
    {
        mType = type;
        mLeft = left;
        mRight = right;
    }

    /** Compares two operands with the comparison of the given type. */
    public Criterion(byte type, IExpression subject, IExpression predicate)
    {
        mType = type;
        mLeft = subject;
        mRight = predicate;
    }

    public String toString()
    {
        // The type prints as its number, so a join shows as "(left 30 right)" or "(left 31
        // right)".
        return "(" + mLeft + " " + mType + " " + mRight + ")";
    }
}
