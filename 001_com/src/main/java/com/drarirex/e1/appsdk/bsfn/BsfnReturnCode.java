/*
 * An enumeration of three shared instances. The private constructor allows no others, so the codes
 * can be compared with ==. getIntValue gives the numeric code and toString gives the name.
 */
package com.drarirex.e1.appsdk.bsfn;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * The outcome of a business function call: success (0), warning (1) or error (2).
 */
public final class BsfnReturnCode implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static final BsfnReturnCode SUCCESS = new BsfnReturnCode(0, "SUCCESS");

    public static final BsfnReturnCode WARNING = new BsfnReturnCode(1, "WARNING");

    public static final BsfnReturnCode ERROR = new BsfnReturnCode(2, "ERROR");

    private final int value;

    private final String name;

    private BsfnReturnCode(int value, String name)
    {
        this.value = value;
        this.name = name;
    }

    public int getIntValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }

    /**
     * Deserialization returns the shared constant, so comparisons with == still hold after a round
     * trip. Any value other than 0 or 1 maps to ERROR.
     */
    private Object readResolve() throws ObjectStreamException
    {
        return value == 0 ? SUCCESS : (value == 1 ? WARNING : ERROR);
    }
}
