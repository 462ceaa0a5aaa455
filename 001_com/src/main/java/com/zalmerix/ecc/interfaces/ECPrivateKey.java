package com.zalmerix.ecc.interfaces;

/**
 * An elliptic curve private key.
 */
public interface ECPrivateKey extends ECKey
{
    /**
     * @return the private exponent, big-endian.
     */
    public byte[] getExp();
}  //ECPrivateKey
