package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.interfaces.PointParams;
import com.zalmerix.ecc.scheme.CurveList;

/**
 * An EC public key: the public point together with the curve parameters
 * it belongs to.
 */
public class ECPublicKeySpec implements ECPublicKey {

    private PointParams point = null;
    /**
     * Cached ECParams from encoded.
     */
    private ECParams curveParams = null;
    private int version;
    private int encoding;

    /** codec that is used to encode/decode this key */
    private transient CryptoCodec codec = null;

    public ECPublicKeySpec (int version, int encoding, ECParams params, byte[] encoded, int start, int count) {

        this.version = version;
        // encoding is kept as the default form for getEncoded().
        this.encoding = encoding;
        this.curveParams = params;
        
        String oid = null;
        if (curveParams != null) {
            oid = curveParams.getOID ();
        }

        // 2 selects decoding
        getCodec().init (2, (oid == null ? null : new Object[] { oid }));

        // Element 1 of the result is the curve name or OID, element 2 the encoded point.
        Object[] ret = getCodec ().codecToObject (encoded, start, count, true);

        // extract curve name
        String curve = ret[1].toString ();

        // the curve is referenced by name; ImplicitlyCA is accepted as well,
        // explicit ECParameters are not supported
        if (curve.equals ("ECParameters")) {
            throw new IllegalArgumentException ("cannot decode full params");
        } else if (curve.equals ("ImplicitlyCA") || oid == null || !curve.equals (oid)) {
            // map param name into ECParams
            this.curveParams = CurveList.byName (curve);
        }

        // decode the public key point
        byte[] point = (byte[])ret[2];
        // curveParams must be final here, as the point is decoded against the curve chosen above.
        this.point = new PointSpec (point, 0, point.length, curveParams);
    }

    /** create a new public key spec */
    public ECPublicKeySpec (int version, int encoding, PointParams point, ECParams params) {

        this.version = version;
        this.encoding = encoding;

        // Only the point is checked; params may be null, and equals, toString and getEncoded then
        // behave differently.
        if (point == null) {
            throw new IllegalArgumentException ("parameters cannot be null.");
        }

        this.point = point;
        curveParams = params;
    }

    /**
     * accessor method to the publicKey codec
     *
     * @return the codec.
     */
    private CryptoCodec getCodec () {
        if (codec == null) {
            codec = CryptoCodec.getInstance ("ECPublicKey", version);
        }
        return codec;
    }

    public boolean equals (Object obj) {
        if (obj instanceof ECPublicKeySpec) {
            ECPublicKeySpec tmp = (ECPublicKeySpec)obj;
            // Both sides need non-null curveParams; unlike the private key spec, no ImplicitlyCA
            // default is filled in here.
            return this.point.equals (tmp.getPoint()) && this.curveParams.equals (tmp.getECParams ());
        }
        return false;
    }

    public String getAlgorithm () {
        return new String ("ECC");
    }

    public ECParams getECParams () {
        return this.curveParams;
    }

    public byte[] getEncoded () {
        return getEncoded (this.encoding);
    }

    /**
     * The point is encoded first with the requested form, then wrapped by the codec; the stored
     * encoding is used only by getEncoded().
     */
    public byte[] getEncoded (int encoding) {
        byte[] bits = point.getEncoded (encoding);

        String oid = null;
        if (curveParams != null) {
            oid = curveParams.getOID ();
        }

        // get the encoded form; 1 selects encoding
        getCodec ().init (1, (oid == null ? null : new Object[] { oid }));
        // Element 1 of the codec result holds the encoded key.
        return (byte[])getCodec ().codecToObject (bits, 0, bits.length, true)[1];
    }

    public String getFormat () {
        return getCodec ().getFormat ();
    }

    public PointParams getPoint () {
        return point;
    }

    public byte[] getX () {
        return this.point.getX ();
    }

    public byte[] getY () {
        return this.point.getY ();
    }

    public String toString () {
        return new StringBuffer ("[ key: ").append (this.point.toString ()).append (" params: ").append (this.curveParams.toString ()).append (" ] ").toString ();
    }
}
