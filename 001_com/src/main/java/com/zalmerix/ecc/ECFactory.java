package com.zalmerix.ecc;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.system.CryptoManager;

import java.lang.reflect.Constructor;
import java.util.Properties;

/**
 * Makes points of the curve that an {@link ECParams} describes. The point
 * class is taken from the registered EC providers ("ECA.FP.GENERAL.n" or
 * "ECA.F2M.GENERAL.n"); the first class that can be loaded is used.
 */
public final class ECFactory
{
    private FFFactory field;
    private FF a;
    private FF b;
    private ECA generator;
    private Constructor pointConstructor;

    private ECFactory()
    {
    }

    /**
     * @exception ECException if no provider implements the curve's field
     * or the base point is not on the curve.
     */
    public static ECFactory getInstance (ECParams params)
        throws ECException
    {
        if (params == null)
            throw new ECException ("no curve parameters.");
        String type = params.getFieldType();
        // A field type "FP" looks up "ECA.FP.GENERAL.1", "ECA.FP.GENERAL.2" and so on.
        Class cls = findProviderClass ("ECA." + type + ".GENERAL.");
        if (cls == null)
            throw new ECException ("no provider for curves over " + type + ".");
        ECFactory factory = new ECFactory();
        try
        {
            // A point class needs a public (FF a, FF b, FF x, FF y) constructor, the order
            // newPoint passes.
            factory.pointConstructor = cls.getConstructor (new Class[] {FF.class, FF.class, FF.class, FF.class});
        }
        catch (NoSuchMethodException e)
        {
            throw new ECException ("bad curve provider " + cls.getName() + ".");
        }
        // The field class is looked up separately under "FF.<type>.GENERAL.", so a curve provider
        // alone is not enough.
        factory.field = FFFactory.getInstance (type);
        // Must come before any createElement, which throws IllegalStateException until the modulus
        // is set.
        factory.field.init (params.getModulus(), null);
        factory.a = factory.field.createElement (params.getA());
        factory.b = factory.field.createElement (params.getB());
        // Last, because it needs the field, a, b and the constructor. A generator off the curve
        // fails getInstance.
        factory.generator = factory.createPoint (params.getGeneratorX(), params.getGeneratorY());
        return factory;
    }  //getInstance

    /**
     * Finds the first loadable class among the provider entries prefix1, prefix2, ...
     */
    static Class findProviderClass (String prefix)
    {
        Properties[] providers = CryptoManager.getProviders();
        for (int p = 0; p < providers.length; p++)
        {
            // Numbering starts at 1 and stops at the first missing number. With entries 1, 2 and
            // 4, entry 4 is never read.
            for (int i = 1; ; i++)
            {
                String name = providers[p].getProperty (prefix + i);
                if (name == null)
                    break;
                try
                {
                    // The first loadable class wins, searching the providers in the order
                    // CryptoManager returns them.
                    return Class.forName (name);
                }
                catch (ClassNotFoundException e)
                {
                    //this provider entry is not installed, try the next
                }
            }
        }
        return null;
    }  //findProviderClass

    /**
     * @return the base point of the curve.
     */
    public ECA getGenerator()
    {
        return generator;
    }

    /**
     * @return the point (x, y).
     * @exception ECException if the point is not on the curve.
     */
    public ECA createPoint (byte[] x, byte[] y)
        throws ECException
    {
        ECA p = newPoint (field.createElement (x), field.createElement (y));
        if (!p.isOnCurve())
            throw new ECException ("point is not on the curve.");
        return p;
    }

    /**
     * @return the point with x coordinate x and compressed y bit yBit.
     * @exception ECException if there is no such point on the curve.
     */
    public ECA createPoint (byte[] x, int yBit)
        throws ECException
    {
        // The infinity point only carries a and b into decompress, which throws ECException when
        // no point has this x.
        return newPoint (null, null).decompress (field.createElement (x), yBit);
    }

    private ECA newPoint (FF x, FF y)
        throws ECException
    {
        try
        {
            // Every point of this factory shares the same a and b elements.
            return (ECA)pointConstructor.newInstance (new Object[] {a, b, x, y});
        }
        catch (Exception e)
        {
            // Any reflection failure, including an exception from the constructor, becomes an
            // ECException.
            throw new ECException ("cannot create point: " + e);
        }
    }
}  //ECFactory
