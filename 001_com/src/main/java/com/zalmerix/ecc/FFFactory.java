package com.zalmerix.ecc;


import java.lang.reflect.Constructor;
import java.math.BigInteger;

/**
 * Makes elements of a finite field. The element class is taken from the
 * registered EC providers ("FF.FP.GENERAL.n" or "FF.F2M.GENERAL.n"); the
 * first class that can be loaded is used.
 */
public final class FFFactory
{
    private Constructor elementConstructor;
    private BigInteger modulus;
    private String type;

    private FFFactory (String type, Constructor elementConstructor)
    {
        this.type = type;
        this.elementConstructor = elementConstructor;
    }

    /**
     * @param type "FP" for a prime field or "F2M" for a binary field.
     * @exception ECException if no provider implements the field type.
     */
    public static FFFactory getInstance (String type)
        throws ECException
    {
        Class cls = ECFactory.findProviderClass ("FF." + type + ".GENERAL.");
        if (cls == null)
            throw new ECException ("no provider for field " + type + ".");
        try
        {
            // An element class needs a public (BigInteger modulus, BigInteger value) constructor,
            // the order createElement passes.
            return new FFFactory (type, cls.getConstructor (new Class[] {BigInteger.class, BigInteger.class}));
        }
        catch (NoSuchMethodException e)
        {
            throw new ECException ("bad field provider " + cls.getName() + ".");
        }
    }  //getInstance

    /**
     * Sets the field.
     * @param modulus the prime, or the reduction polynomial of a binary field, big-endian.
     * @param params unused, may be null.
     */
    public void init (byte[] modulus, Object[] params)
    {
        // params is ignored.
        if (modulus == null)
            throw new IllegalArgumentException ("modulus is null.");
        // Signum 1 reads the bytes as unsigned, so {0xFF} is 255, not -1.
        this.modulus = new BigInteger (1, modulus);
    }

    /**
     * @param value big-endian unsigned value; it is reduced into the field.
     * @return the element.
     */
    public FF createElement (byte[] value)
    {
        // Unsigned; an empty array gives the value 0.
        return createElement (new BigInteger (1, value));
    }

    FF createElement (BigInteger value)
    {
        // init must be called first.
        if (modulus == null)
            throw new IllegalStateException ("not initialized.");
        try
        {
            return (FF)elementConstructor.newInstance (new Object[] {modulus, value});
        }
        catch (Exception e)
        {
            // Reflection failures here are unchecked, unlike the ECException of getInstance.
            throw new IllegalStateException ("cannot create " + type + " element: " + e);
        }
    }
}  //FFFactory
