package com.zalmerix.ecc.interfaces;

/**
 * An elliptic curve public key: a point on the curve.
 */
public interface ECPublicKey extends ECKey
{
    /**
     * The key's point on the curve.
     */
    public PointParams getPoint();

    public byte[] getX();

    public byte[] getY();
}  //ECPublicKey
