package com.zalmerix.ecc.interfaces;

import java.security.Key;

/**
 * A key on an elliptic curve.
 */
public interface ECKey extends Key
{
    /**
     * @return the curve parameters the key belongs to.
     */
    public ECParams getECParams();
}  //ECKey
