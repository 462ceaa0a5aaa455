package com.zalmerix.ecc.interfaces;

/**
 * An affine point on an elliptic curve.
 */
public interface PointParams
{
    /**
     * The point's affine x coordinate.
     */
    public byte[] getX();

    public byte[] getY();

    /**
     * @param encoding SystemConfig.UNCOMPRESSED, COMPRESSED or HYBRID.
     * @return the octet string form of the point.
     */
    public byte[] getEncoded (int encoding);
}  //PointParams
