package com.zalmerix.ecc;

/**
 * Thrown when an elliptic curve operation cannot be carried out: no provider
 * for the field or curve, or a point that is not on the curve.
 */
public class ECException extends Exception
{
    /**
     * Carries only a message; the text of any underlying exception is put into it.
     */
    public ECException (String msg)
    {
        super (msg);
    }
}  //ECException
