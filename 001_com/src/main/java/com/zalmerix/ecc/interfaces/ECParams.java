package com.zalmerix.ecc.interfaces;

import java.io.Serializable;

/**
 * The domain parameters of an elliptic curve: the field, the curve
 * coefficients, the base point and its order.
 */
public interface ECParams extends Serializable
{
    /** Field type of a prime field curve. */
    public static final String FP = "FP";
    /** Field type of a binary field curve. */
    public static final String F2M = "F2M";

    /**
     * @return the object identifier of the named curve, in dotted form.
     */
    public String getOID();

    /**
     * @return {@link #FP} or {@link #F2M}.
     */
    public String getFieldType();

    /**
     * @return the prime p of a prime field, or the reduction polynomial of a
     * binary field as a bit string (bit i set for the term x^i), big-endian.
     */
    public byte[] getModulus();

    /**
     * Coefficient a of the curve equation.
     */
    public byte[] getA();

    /**
     * Coefficient b of the curve equation.
     */
    public byte[] getB();

    /**
     * Affine x coordinate of the base point.
     */
    public byte[] getGeneratorX();

    public byte[] getGeneratorY();

    /**
     * @return the order n of the base point, big-endian.
     */
    public byte[] getPointOrder();

    /**
     * The cofactor h, the curve order divided by the base point order n.
     */
    public int getCofactor();
}  //ECParams
