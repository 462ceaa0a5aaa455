/*
 * Draws a random private exponent below the base point order and multiplies the curve generator by
 * it. Both results are wrapped in key specs using the output format and point compression from
 * SystemConfig. init must run first in mode 5 and fixes the curve. After reset, transformToObject
 * fails until init runs again. Input bytes are ignored.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.spec.ECPrivateKeySpec;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.spec.PointSpec;
import com.zalmerix.ecc.system.SystemConfig;

import java.math.BigInteger;
import java.util.Random;

/**
 * Generates elliptic curve key pairs: a private exponent d in [1, n-1] and
 * the public point Q = dG. Initialize in mode 5 with the curve parameters
 * (none for the SystemConfig curve); {@link #transformToObject} returns
 * { ECPrivateKey, ECPublicKey }.
 */
public final class ECKeyGen extends ECTransform
{
    private ECParams params;

    public ECKeyGen()
    {
        super ("KEYGEN");
    }

    public void init (int mode, Object[] params, Random rand)
        throws IllegalArgumentException
    {
        // A null source of randomness is rejected here because every call draws the exponent from
        // it.
        if (mode != 5 || rand == null)
            throw new IllegalArgumentException ("wrong params");
        super.init (mode, params, rand);
        if (params != null && params.length > 0 && params[0] != null)
            this.params = (ECParams)params[0];
        else
            this.params = CurveList.byName ("ImplicitlyCA");
    }

    public void reset()
    {
        super.reset();
        params = null;
    }

    public int outputSize (int inputSize, boolean isFinal)
    {
        return 0;
    }

    /**
     * Key pairs are objects: use {@link #transformToObject}.
     */
    public int transform (byte[] input, int inOffset, int inLength, byte[] output, int outOffset, boolean isFinal)
        throws IllegalStateException
    {
        throw new IllegalStateException ("use transformToObject.");
    }

    public Object transformToObject (byte[] input, int inOffset, int inLength, boolean isFinal)
        throws IllegalStateException
    {
        if (mode != 5)
            throw new IllegalStateException ("not initialized.");
        BigInteger n = new BigInteger (1, params.getPointOrder());
        BigInteger d;
        // This is rejection sampling: draws of n's bit length are kept only in [1, n-1]. For n =
        // 11 (4 bits), it accepts 1 to 10 and redraws 0 and 11 to 15. Because n has its top bit
        // set, roughly half or more of the draws are kept.
        do
            d = new BigInteger (n.bitLength(), rnd);
        while (d.signum() == 0 || d.compareTo (n) >= 0);
        ECA q;
        try
        {
            q = ECFactory.getInstance (params).getGenerator().multiply (d);
        }
        catch (ECException e)
        {
            // An ECException from the curve code is rethrown as IllegalStateException.
            throw new IllegalStateException ("cannot do ec operations.");
        }
        SystemConfig config = SystemConfig.getConfig();
        int format = config.getFormat();
        ECPrivateKeySpec privateKey = new ECPrivateKeySpec (format, d, params);
        ECPublicKeySpec publicKey = new ECPublicKeySpec (format, config.getPtCompression(),
            new PointSpec (q.getX().toByteArray(), q.getY().toByteArray(), params), params);
        return new Object[] {privateKey, publicKey};
    }
}  //ECKeyGen
