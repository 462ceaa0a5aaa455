package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.spec.ECParamsSpec;
import com.zalmerix.ecc.system.SystemConfig;

/**
 * The named curves, found by name or OID. "ImplicitlyCA" names the curve
 * set in the SystemConfig.
 */
public final class CurveList
{
    /** SEC 2 sect163k1: y^2 + xy = x^3 + x^2 + 1 over GF(2^163), f = x^163 + x^7 + x^6 + x^3 + 1 */
    private static final ECParams SECT163K1 = new ECParamsSpec ("sect163k1", "1.3.132.0.1", ECParams.F2M,
        "0800000000000000000000000000000000000000C9",
        "1",
        "1",
        "02FE13C0537BBC11ACAA07D793DE4E6D5E5C94EEE8",
        "0289070FB05D38FF58321F2E800536D538CCDAA3D9",
        "04000000000000000000020108A2E0CC0D99F8A5EF",
        2);

    /**
     * byName searches this array in order and returns the first match. A curve must be listed here
     * to be found.
     */
    private static final ECParams[] curves = {SECT163K1};

    /**
     * Static use only.
     */
    private CurveList()
    {
    }

    /**
     * @param name curve name, OID, or "ImplicitlyCA".
     * @exception IllegalArgumentException if the curve is unknown.
     */
    public static ECParams byName (String name)
    {
        if (name == null)
            throw new IllegalArgumentException ("curve is null.");
        // The configured name goes through the same lookup below. It must therefore itself be a
        // listed name or OID.
        if (name.equals ("ImplicitlyCA"))
            name = SystemConfig.getConfig().getCurve();
        for (int i = 0; i < curves.length; i++)
        {
            // Exact, case-sensitive match against the name (toString) or the dotted OID.
            if (name.equals (curves[i].toString()) || name.equals (curves[i].getOID()))
                return curves[i];
        }
        throw new IllegalArgumentException ("curve " + name + " unknown.");
    }  //byName
}  //CurveList
